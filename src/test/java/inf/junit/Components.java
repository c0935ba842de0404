package inf.junit;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/** Test helper: finds the components of a window in layout order. */
public class Components {

    /** All components of the given type below c, depth first */
    public static List all(Container c, Class type) {
        List l = new ArrayList();
        collect(c, type, l);
        return l;
    }

    private static void collect(Container c, Class type, List l) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            if (type.isInstance(k))
                l.add(k);
            else if (k instanceof Container)
                collect((Container) k, type, l);
        }
    }
}
