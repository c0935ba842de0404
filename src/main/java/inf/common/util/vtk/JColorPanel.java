/*
 * Shows a text label beside a small bevelled colour swatch, and clicking the swatch lets the user
 * pick a new colour. The colour is held as the swatch's background and converted through
 * VtkConvert to and from the three-component double arrays used elsewhere, so getColor and
 * setColor work on what is on screen. One optional listener is told after each accepted pick. main
 * builds a demo frame that prints the picked components.
 */
package inf.common.util.vtk;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JColorPanel extends JPanel {
    /**
     * Only one listener is kept, and setActionListener replaces it; it receives a null event after
     * each accepted colour pick.
     */
    ActionListener actionListener_;
    private JLabel label_;

    public static void main(String[] args) {
        JFrame f = new JFrame();
        final JColorPanel colorPanel = new JColorPanel("hallo", new double[]{0.2, 0.6, 0.1});
        colorPanel.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("" + colorPanel.getColor()[0] + " " + colorPanel.getColor()[1]
                        + " " + colorPanel.getColor()[2]);
            }
        });
        f.getContentPane().add(colorPanel);
        f.pack();
        f.show();
    }

    JPanel colorPanel_ = new JPanel();

    public JColorPanel(String label, double ic[]) {
        label_ = new JLabel(label);
        setLayout(new BorderLayout(5, 0));
        add(label_, BorderLayout.CENTER);
        colorPanel_.setBackground(VtkConvert.convert(ic));
        Dimension d = label_.getPreferredSize();
        // The swatch is made square, with sides equal to the label's preferred height, so its size
        // follows the label font.
        colorPanel_.setPreferredSize(new Dimension(d.height, d.height));
        // A one-cell grid wrapper lets the swatch fill the bevelled border.
        JPanel p = new JPanel(new GridLayout(1, 1));
        p.setBorder(BorderFactory.createLoweredBevelBorder());
        p.add(colorPanel_);
        add(p, BorderLayout.WEST);
        colorPanel_.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                Color c = JColorChooser.showDialog(JColorPanel.this, "Choose color",
                        colorPanel_.getBackground());
                // the chooser returns null when cancelled
                if (c == null) {
                    return;
                }
                // The listener is told only after the new background is set, so getColor called
                // inside it already returns the picked colour.
                colorPanel_.setBackground(c);
                if (actionListener_ != null) {
                    actionListener_.actionPerformed(null);
                }
            }
        });
    }

    public double[] getColor() {
        return VtkConvert.convert(colorPanel_.getBackground());
    }

    /**
     * Changes the swatch without notifying the listener.
     */
    public void setColor(double[] c) {
        colorPanel_.setBackground(VtkConvert.convert(c));
    }

    public void setActionListener(ActionListener actionListener) {
        actionListener_ = actionListener;
    }
}
