/*
 * Edits the scalar range of a VTK mapper with two number fields, and re-renders its panel whenever
 * either field changes or is confirmed. apply first writes the same low/high pair to both the
 * mapper and its lookup table, then tells an optional change listener, and renders last. Reset
 * fills the fields from the scalar range of the mapper's input data set.
 */
package inf.common.util.vtk;

import inf.common.util.swing.DoubleTextField;
import inf.common.util.swing.IntegerComboBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vtk.vtkMapper;
import vtk.vtkPanel;

/**
 * Edits a mapper's scalar range.
 */
public class MapperPanel extends JPanel {
    DoubleTextField
        lowerNTF_, upperNTF_;

    vtkMapper mapper_;
    vtkPanel panel_;
    JButton resetB_ = new JButton("Reset");
    ActionListener changeListener_;

    public MapperPanel(vtkMapper mapper, vtkPanel panel) {
        int cols = 5;

        // The fields start at the mapper's current scalar range, with index 0 the low end and
        // index 1 the high end.
        double range[] = mapper.GetScalarRange();

        mapper_ = mapper;
        panel_ = panel;
        lowerNTF_ = new DoubleTextField(range[0]);
        lowerNTF_.setColumns(cols);
        upperNTF_ = new DoubleTextField(range[1]);
        upperNTF_.setColumns(cols);

        initLayout();
        initAction();
    }

    public void apply(boolean render) {
        double low = lowerNTF_.getDoubleValue();
        double high = upperNTF_.getDoubleValue();
        mapper_.SetScalarRange(low, high);
        // The lookup table gets the same range, so its colours span exactly the mapped values.
        mapper_.GetLookupTable().SetRange(low, high);
        if (changeListener_ != null) {
            // The listener receives the mapper as the event source.
            changeListener_.actionPerformed(new ActionEvent(mapper_, 0, ""));
        }
        if (render) {
            panel_.Render();
        }
    }

    private void initAction() {
        resetB_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reads the range from the input data rather than the mapper, so any range set
                // earlier by apply is ignored.
                double range[] = mapper_.GetInputAsDataSet().GetScalarRange();
                lowerNTF_.setValue(new Double(range[0]));
                upperNTF_.setValue(new Double(range[1]));
            }
        });
        // Both Enter and value changes apply the range and render at once.
        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                apply(true);
            }
        };
        ChangeListener cl = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                apply(true);
            }
        };
        lowerNTF_.addActionListener(al);
        lowerNTF_.addChangeListener(cl);
        upperNTF_.addActionListener(al);
        upperNTF_.addChangeListener(cl);
    }

    private void initLayout() {
        Box p00 = new Box(BoxLayout.Y_AXIS);
        add(p00);
        JPanel
                p0 = new JPanel(new BorderLayout(5, 5)),
                p1 = new JPanel(new GridLayout(1, 0, 5, 5));
        p00.add(p0);
        p0.add(new JLabel("Scalar Range:"), BorderLayout.NORTH);
        p0.add(p1, BorderLayout.CENTER);
        // Reset sits to the right of the two fields, with the caption above them.
        p0.add(resetB_, BorderLayout.EAST);
        p1.add(lowerNTF_);
        p1.add(upperNTF_);
        p00.add(Box.createVerticalStrut(5));
    }

    public void setChangeListener(ActionListener changeListener) {
        changeListener_ = changeListener;
    }
}
