package inf.common.util.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/** Helpers for containers laid out with a SpringLayout. */
public class SpringUtilities
{
    /**
     * Lays the children of parent out row by row in a rows x cols grid of equal cells, each as
     * wide as the widest child and as high as the highest, and sizes parent to the grid.
     */
    public static void makeGrid(Container parent, int rows, int cols,
                                int initialX, int initialY, int xPad, int yPad)
    {
        SpringLayout layout = (SpringLayout) parent.getLayout();
        int n = Math.min(rows*cols, parent.getComponentCount());
        Spring w = Spring.constant(0);
        Spring h = Spring.constant(0);
        for (int i = 0; i < n; i++)
        {
            SpringLayout.Constraints c = layout.getConstraints(parent.getComponent(i));
            w = Spring.max(w, c.getWidth());
            h = Spring.max(h, c.getHeight());
        }
        for (int i = 0; i < n; i++)
        {
            Component comp = parent.getComponent(i);
            SpringLayout.Constraints c = layout.getConstraints(comp);
            int row = i/cols, col = i%cols;
            c.setWidth(w);
            c.setHeight(h);
            c.setX(Spring.sum(Spring.constant(initialX + col*xPad), Spring.scale(w, col)));
            c.setY(Spring.sum(Spring.constant(initialY + row*yPad), Spring.scale(h, row)));
        }
        SpringLayout.Constraints pc = layout.getConstraints(parent);
        pc.setConstraint(SpringLayout.EAST,
            Spring.sum(Spring.constant(initialX + cols*xPad), Spring.scale(w, cols)));
        pc.setConstraint(SpringLayout.SOUTH,
            Spring.sum(Spring.constant(initialY + rows*yPad), Spring.scale(h, rows)));
    }
}
