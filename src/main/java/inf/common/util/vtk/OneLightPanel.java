/*
 * Edits one vtkLight through Swing widgets and re-renders the owning vtkPanel after each edit.
 * setLight either loads a light's position, focal point, diffuse color and intensity into the
 * widgets and enables the panel, or, given null, resets the widgets and disables the panel. Any
 * action or change event from the two coordinate panels or the intensity field calls apply, which
 * copies every value back to the light. Picking a color only records it, so it reaches the light
 * on the next apply.
 */
package inf.common.util.vtk;

import inf.common.util.swing.CoordinatePanel;
import inf.common.util.swing.DoubleTextField;
import inf.common.util.swing.SwingUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vtk.vtkLight;
import vtk.vtkPanel;

/**
 * Panel for modifying a light.
 */
public class OneLightPanel extends JPanel
{
    /**
     * Null until setLight receives a light, and set back to null by setLight(null); apply writes
     * nothing while it is null.
     */
    vtkLight light_;
    /**
     * Rendered at the end of each apply so that edits show at once.
     */
    vtkPanel panel_;
    CoordinatePanel ptFocus_ = new CoordinatePanel(6);
    CoordinatePanel ptPosition_ = new CoordinatePanel(6);
    /**
     * Stays null until a color is picked in colorPanel_, and apply() only sets the color when it
     * is non-null. setLight clears it, so a light that is loaded later keeps its own color.
     */
    double[] color_;
    JColorPanel colorPanel_ = new JColorPanel("Color", new double[]
            { 1, 1, 1 });
    DoubleTextField intensityTF_ = new DoubleTextField();

    public OneLightPanel(vtkPanel panel)
    {
        panel_ = panel;
        // Intensity is edited within 0..1 in steps of 0.1.
        intensityTF_.setRange(0, 1);
        intensityTF_.setIncrement(0.1);
        intensityTF_.setColumns(6);

        initLayout();
        initAction();
    }

    private void initAction()
    {
        // One listener pair is shared by all three value widgets, so an edit to any one of them
        // rewrites every light setting, not only the one that changed.
        ActionListener al = new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                apply();
            }

        };

        ChangeListener cl = new ChangeListener()
        {

            public void stateChanged(ChangeEvent e)
            {
                apply();
            }

        };

        ptFocus_.addActionListener(al);
        ptFocus_.addChangeListener(cl);
        ptPosition_.addActionListener(al);
        ptPosition_.addChangeListener(cl);
        intensityTF_.addActionListener(al);
        intensityTF_.addChangeListener(cl);
        // The color panel does not call apply; the picked color waits in color_ until an edit in
        // another widget, or a caller, triggers apply.
        colorPanel_.setActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                color_ = colorPanel_.getColor();
            }
        });
    }

    private void initLayout()
    {
        Box box = new Box(BoxLayout.Y_AXIS);
        int smallGap = 3;
        int largeGap = 10;
        setLayout(new BorderLayout(5, 5));
        add(box, BorderLayout.CENTER);

        JPanel colorRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        box.add(colorRow, BorderLayout.NORTH);
        colorRow.add(colorPanel_);
        colorRow.add(Box.createHorizontalStrut(largeGap));
        colorRow.add(intensityTF_);
        colorRow.add(new JLabel("Intensity"));
        box.add(Box.createVerticalStrut(largeGap));
        box.add(new JLabel("Position:", SwingConstants.LEFT));
        box.add(Box.createVerticalStrut(smallGap));
        box.add(ptPosition_);
        box.add(Box.createVerticalStrut(largeGap));
        box.add(new JLabel("Focus:", SwingConstants.LEFT));
        box.add(Box.createVerticalStrut(smallGap));
        box.add(ptFocus_);

        // Gives the box's children a common left X alignment; a vertical BoxLayout lines children
        // up by alignmentX, so mixed values would stagger the rows.
        SwingUtil.setAlignmentX(Component.LEFT_ALIGNMENT, box);
    }

    /**
     * Writes position, focal point and intensity on every call, and writes the color only if one
     * was picked since the last setLight, then renders.
     */
    public void apply()
    {
        // Widget events can arrive before any light is set or after setLight(null); nothing is
        // written or rendered then.
        if (light_ == null)
            return;
        light_.SetPosition(ptPosition_.getCoordinate());
        light_.SetFocalPoint(ptFocus_.getCoordinate());
        light_.SetIntensity(intensityTF_.getDoubleValue());
        if (color_ != null)
            light_.SetColor(color_);
        panel_.Render();
    }

    public void setLight(vtkLight l)
    {
        light_ = l;
        color_ = null;
        if (light_ != null)
        {
            ptPosition_.setCoordinate(l.GetPosition());
            ptFocus_.setCoordinate(l.GetFocalPoint());
            // The widget shows the light's diffuse color, while apply writes the picked color with
            // SetColor.
            colorPanel_.setColor(l.GetDiffuseColor());
            intensityTF_.setDoubleValue(l.GetIntensity());
            SwingUtil.setEnabled(true, this);
        }
        else
        {
            // With no light, the fields show the origin and white as neutral values, the intensity
            // field keeps its last value, and the whole panel is greyed out.
            ptPosition_.setCoordinate(new double[]
                { 0, 0, 0 });
            ptFocus_.setCoordinate(new double[]
                { 0, 0, 0 });
            colorPanel_.setColor(new double[]
                { 1, 1, 1 });
            SwingUtil.setEnabled(false, this);
        }
    }

}
