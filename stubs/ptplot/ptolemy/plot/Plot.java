/*
 * Stand-in for PtPlot's ptolemy.plot.Plot, which no package registry serves. Written for this
 * project from its callers: only the members that the project uses.
 */
package ptolemy.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/** Plots points in datasets; each dataset in its own colour, fitted to all points. */
public class Plot extends PlotBox
{
    private static final Color[] COLORS = {Color.red, Color.blue, Color.green.darker(),
        Color.magenta, Color.orange, Color.cyan.darker(), Color.black, Color.pink};

    /** Per point: dataset, x, y, connected */
    private final List points_ = new ArrayList();
    private double xMin_ = Double.MAX_VALUE, xMax_ = -Double.MAX_VALUE;
    private double yMin_ = Double.MAX_VALUE, yMax_ = -Double.MAX_VALUE;

    public Plot()
    {
    }

    /** Stores the point, fits the axes to all points and repaints */
    public synchronized void addPoint(int dataset, double x, double y, boolean connected)
    {
        points_.add(new double[] {dataset, x, y, connected ? 1 : 0});
        xMin_ = Math.min(xMin_, x);
        xMax_ = Math.max(xMax_, x);
        yMin_ = Math.min(yMin_, y);
        yMax_ = Math.max(yMax_, y);
        repaint();
    }

    protected synchronized void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int m = 40, w = getWidth() - 2*m, h = getHeight() - 2*m;
        g.setColor(Color.black);
        g.drawRect(m, m, w, h);
        if (points_.isEmpty())
            return;
        double dx = xMax_ > xMin_ ? xMax_ - xMin_ : 1, dy = yMax_ > yMin_ ? yMax_ - yMin_ : 1;
        g.drawString(String.valueOf(xMin_), m, m + h + 15);
        g.drawString(String.valueOf(xMax_), m + w - 40, m + h + 15);
        g.drawString(String.valueOf(yMin_), 2, m + h);
        g.drawString(String.valueOf(yMax_), 2, m - 5);
        java.util.Map last = new java.util.HashMap();
        for (int i = 0; i < points_.size(); i++)
        {
            double[] p = (double[]) points_.get(i);
            int set = (int) p[0];
            int px = m + (int) Math.round((p[1] - xMin_) / dx * w);
            int py = m + h - (int) Math.round((p[2] - yMin_) / dy * h);
            g.setColor(COLORS[Math.abs(set) % COLORS.length]);
            int[] prev = (int[]) last.get(new Integer(set));
            if (prev != null && p[3] != 0)
                g.drawLine(prev[0], prev[1], px, py);
            g.fillRect(px - 1, py - 1, 3, 3);
            last.put(new Integer(set), new int[] {px, py});
        }
    }
}
