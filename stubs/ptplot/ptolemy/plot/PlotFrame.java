/*
 * Stand-in for PtPlot's ptolemy.plot.PlotFrame, which no package registry serves. Written for
 * this project from its callers: only the members that the project uses.
 */
package ptolemy.plot;

import javax.swing.JFrame;

/** A frame that shows one plot. */
public class PlotFrame extends JFrame
{
    /** The plot shown in this frame */
    public PlotBox plot;

    public PlotFrame(String title, PlotBox plot)
    {
        super(title);
        this.plot = plot;
        getContentPane().add(plot);
        // Callers show the frame without pack.
        setSize(plot.getPreferredSize().width + 20, plot.getPreferredSize().height + 40);
    }
}
