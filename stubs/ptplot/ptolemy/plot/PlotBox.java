/*
 * Stand-in for PtPlot's ptolemy.plot.PlotBox, which no package registry serves. Written for this
 * project from its callers: only the members that the project uses.
 */
package ptolemy.plot;

import java.awt.Dimension;

import javax.swing.JPanel;

/** A Swing component that a plot draws into. */
public class PlotBox extends JPanel
{
    public PlotBox()
    {
        setBackground(java.awt.Color.white);
        setPreferredSize(new Dimension(500, 300));
    }
}
