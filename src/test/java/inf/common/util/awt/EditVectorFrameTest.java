package inf.common.util.awt;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import inf.common.util.NumericTextField;
import inf.junit.ExtTestCase;

public class EditVectorFrameTest extends ExtTestCase {

    public void testApply() {
        final EditVectorFrame f = new EditVectorFrame(new double[10]);
        final double[][] applied = {null};
        f.addApplyListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applied[0] = f.getPanel().getValue();
            }
        });
        try {
            java.util.List fields = new java.util.ArrayList();
            collect(f, fields);
            assertEquals(10, fields.size());
            ((NumericTextField) fields.get(3)).setText("2.5");
            f.button_.dispatchEvent(new ActionEvent(f.button_, ActionEvent.ACTION_PERFORMED, ""));
            double[] expected = new double[10];
            expected[3] = 2.5;
            assertEquals(expected, applied[0], 0);
        } finally {
            f.dispose();
        }
    }

    static void collect(java.awt.Container c, java.util.List l) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof NumericTextField)
                l.add(c.getComponent(i));
            else if (c.getComponent(i) instanceof java.awt.Container)
                collect((java.awt.Container) c.getComponent(i), l);
        }
    }
}
