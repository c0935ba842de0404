/*
 * Edits a VTK lookup table's alpha, hue, saturation and value ranges and its number of colours,
 * and re-renders a VTK panel after every edit. The constructor sets up the four range editors
 * alike, loads their values from the table with update, lays them out, and only then attaches
 * listeners, so loading the starting values does not write back to the table. Each change or
 * action on an editor calls apply(true), which copies all five settings into the table at once.
 * Two buttons preset ranges for a grey ramp or a hue ramp.
 */
package inf.common.util.vtk;

import inf.common.util.swing.DoubleRangePanel;
import inf.common.util.swing.IntTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vtk.vtkLookupTable;
import vtk.vtkPanel;

public class LookupTablePanel extends JPanel {
    DoubleRangePanel
            alphaRP_ = new DoubleRangePanel(),
            hueRP_ = new DoubleRangePanel(),
            saturationRP_ = new DoubleRangePanel(),
            valueRP_ = new DoubleRangePanel();

    JButton
            defaultBwB_ = new JButton("B+W"),
            defaultHueB_ = new JButton("Hue");

    IntTextField numberOfColorsTF_ = new IntTextField();
    vtkLookupTable lookupTable_;
    vtkPanel panel_;

    public LookupTablePanel(vtkLookupTable lookupTable, vtkPanel panel) {
        super();
        panel_ = panel;
        lookupTable_ = lookupTable;
        // All four ranges are fractions in [0, 1], shown with exactly two decimals and stepped by
        // 0.05.
        DoubleRangePanel drps[] = {alphaRP_, hueRP_, saturationRP_, valueRP_};
        for (int i = 0; i < drps.length; i++) {
            drps[i].setColumns(3);
            drps[i].setIncrement(.05);
            drps[i].setAllowableRange(0., 1.);
            drps[i].getDecimalFormat().setMaximumFractionDigits(2);
            drps[i].getDecimalFormat().setMinimumFractionDigits(2);
        }
        update();
        initLayout();
        initAction(drps);
    }

    /**
     * Writes every field, not just the one that changed, so the table matches the whole form; with
     * render false the table changes without a redraw.
     */
    public void apply(boolean render) {
        lookupTable_.SetAlphaRange(alphaRP_.getRange());
        lookupTable_.SetHueRange(hueRP_.getRange());
        lookupTable_.SetSaturationRange(saturationRP_.getRange());
        lookupTable_.SetValueRange(valueRP_.getRange());
        lookupTable_.SetNumberOfColors(numberOfColorsTF_.getIntValue());
        if (render) {
            panel_.Render();
        }
    }

    /**
     * Returns the component unchanged; the layout passes each editor through it.
     */
    private JComponent ce(JComponent c) {
        return (c);
    }

    private JLabel cl(String text) {
        return new JLabel(text);
    }

    private void initAction(final DoubleRangePanel[] drps) {
        // One listener serves both the change and the action events of every editor, including the
        // colour count field.
        class Listener implements ChangeListener, ActionListener {
            public void actionPerformed(ActionEvent e) {
                apply(true);
            }

            public void stateChanged(ChangeEvent e) {
                apply(true);
            }
        }
        ;
        Listener listener = new Listener();
        for (int i = 0; i < drps.length; i++) {
            drps[i].addChangeListener(listener);
            drps[i].addActionListener(listener);
        }
        numberOfColorsTF_.addChangeListener(listener);
        numberOfColorsTF_.addActionListener(listener);
        defaultBwB_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Zero saturation makes every colour a grey, and value from 0.5 to 1 runs from mid
                // grey to white.
                saturationRP_.setRange(0., 0.);
                valueRP_.setRange(0.5, 1.);
            }
        });
        defaultHueB_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Full saturation and value, with hue running from 2/3 down to 0, gives an HSV
                // spectrum from blue to red.
                saturationRP_.setRange(1., 1.);
                valueRP_.setRange(1., 1.);
                hueRP_.setRange(2. / 3., 0.);
            }
        });
    }

    private void initLayout() {
        Box b = new Box(BoxLayout.Y_AXIS);
        JPanel
                p0 = new JPanel(new BorderLayout(5, 5)),
                p1 = new JPanel(new GridLayout(0, 1, 2, 2)),
                p2 = new JPanel(new GridLayout(0, 1, 2, 2));

        // p1 holds the labels and p2 the editors; both are one-column grids filled in the same
        // order, so each label lines up with its editor row by row, and the pairs must be kept
        // together.
        p1.add(cl("Alpha"));
        p2.add(ce(alphaRP_));
        p1.add(cl("Hue"));
        p2.add(ce(hueRP_));
        p1.add(cl("Value"));
        p2.add(ce(valueRP_));
        p1.add(cl("Saturation"));
        p2.add(ce(saturationRP_));
        p1.add(cl("Colors"));
        p2.add(ce(numberOfColorsTF_));
        p0.add(p1, BorderLayout.WEST);
        p0.add(p2, BorderLayout.CENTER);
        b.add(p0);
        // p0 is reused for the row of default buttons below the editors.
        p0 = new JPanel();
        p0.add(new JLabel("Defaults:"));
        p0.add(defaultBwB_);
        p0.add(defaultHueB_);
        b.add(p0);
        add(b);
    }

    private void update() {
        alphaRP_.setRange(lookupTable_.GetAlphaRange());
        hueRP_.setRange(lookupTable_.GetHueRange());
        saturationRP_.setRange(lookupTable_.GetSaturationRange());
        valueRP_.setRange(lookupTable_.GetValueRange());
        // The table's colour count is narrowed to int for the text field.
        numberOfColorsTF_.setIntValue((int) lookupTable_.GetNumberOfColors());
    }
}
