package inf.common.util.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

/** misc stuff for swing. */
public class SwingUtil 
{
    /** set the width of a flat border. */
    public static int borderWidth = 7;    
    
    /** set a button to have a left alignment text. */
    public static AbstractButton  toLeft(AbstractButton b)
    {
        b.setHorizontalAlignment(SwingConstants.LEFT);
        return b;
    }

    /** [en|dis]able a whole container. works recursively. */
    public static void setEnabled(boolean b, Container container)
    {
        // Every JComponent is a Container, so all Swing children are recursed into. Only plain AWT
        // leaves reach the else branch.
        Component[] components = container.getComponents();
        container.setEnabled(b);
        for (int i = 0 ; i < components.length ; i ++) {
            if (components[i] instanceof Container) {
                setEnabled(b, (Container)components[i]);
            } else {
                components[i].setEnabled(b);
            }
        }
    }
    
    /** set a dialog/frame to have a flat border. */
    public static void makeBorder(RootPaneContainer container)
    {
        // Requires the content pane to be a JComponent, otherwise ClassCastException.
        makeBorder((JComponent)container.getContentPane());
    }
    
    /** set a dialog/frame to have a flat border. */
    public static void makeBorder(JComponent c)
    {
        // Takes the background colour at call time, so the border looks flat. A later background
        // change leaves the border in the old colour.
        c.setBorder(BorderFactory.createLineBorder(c.getBackground(), borderWidth));
    }
    
    /** set all components an the alignment. */
    public static void setAlignmentX(float ax, Container c)
    {
        // Every child must be a JComponent or a ClassCastException is thrown.
        Component[] components = c.getComponents();
        for (int i = 0 ; i < components.length ; i ++) {
            ((JComponent)components[i]).setAlignmentX(ax);
        }
    }
}
