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
 * Edits a mapper's scalar range and scalar material mode.
 */
public class MapperPanel extends JPanel {
    DoubleTextField
        lowerNTF_, upperNTF_;

    vtkMapper mapper_;
    vtkPanel panel_;
    JButton resetB_ = new JButton("Reset");
    ActionListener changeListener_;
    IntegerComboBox scalarMaterialModeCB_ = new IntegerComboBox();

    public MapperPanel(vtkMapper mapper, vtkPanel panel) {
        int cols = 5;

        // The text fields start from the mapper's current scalar range.
        double range[] = mapper.GetScalarRange();

        mapper_ = mapper;
        panel_ = panel;
        lowerNTF_ = new DoubleTextField(range[0]);
        lowerNTF_.setColumns(cols);
        upperNTF_ = new DoubleTextField(range[1]);
        upperNTF_.setColumns(cols);

        // scalar material modes: default, ambient, diffuse, ambient and diffuse
        scalarMaterialModeCB_.addValueItem("Default", 0);
        scalarMaterialModeCB_.addValueItem("Ambient", 1);
        scalarMaterialModeCB_.addValueItem("Diffuse", 2);
        scalarMaterialModeCB_.addValueItem("Ambient and Diffuse", 3);
        // Codes 0 to 3 follow the order of the items added above.
        scalarMaterialModeCB_.setSelectedValue(mapper_.GetScalarMaterialMode());
        
        initLayout();
        initAction();
    }

    public void apply(boolean render) {
        double low = lowerNTF_.getDoubleValue();
        double high = upperNTF_.getDoubleValue();
        mapper_.SetScalarRange(low, high);
        // The lookup table gets the same bounds, so colors span exactly the entered range. This
        // requires the mapper to have a lookup table.
        mapper_.GetLookupTable().SetRange(low, high);
        // The combo box has no listener of its own. A changed mode is written only when a range
        // field triggers apply.
        mapper_.SetScalarMaterialMode(scalarMaterialModeCB_.getSelectedValue());
        if (changeListener_ != null) {
            // The change listener runs before rendering and receives the mapper as the event
            // source.
            changeListener_.actionPerformed(new ActionEvent(mapper_, 0, ""));
        }
        if (render) {
            panel_.Render();
        }
    }

    private void initAction() {
        resetB_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Takes the actual scalar range of the mapper's input data. Whether this applies
                // at once depends on setValue firing the fields' change listeners.
                double range[] = mapper_.GetInputAsDataSet().GetScalarRange();
                lowerNTF_.setValue(new Double(range[0]));
                upperNTF_.setValue(new Double(range[1]));
            }
        });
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
        p0.add(resetB_, BorderLayout.EAST);
        p1.add(lowerNTF_);
        p1.add(upperNTF_);
        p00.add(Box.createVerticalStrut(5));

        JPanel p01 = new JPanel(new BorderLayout(5, 5));
        p00.add(p01);
        p01.add(new JLabel("Material Mode:"), BorderLayout.NORTH);
        p01.add(scalarMaterialModeCB_, BorderLayout.WEST);
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setChangeListener(ActionListener changeListener) {
        changeListener_ = changeListener;
    }
}
