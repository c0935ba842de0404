/*
 * Edits a vtkProperty's color, lighting coefficients, opacity, line width and interpolation mode,
 * and writes them back through apply. The constructor seeds every widget from the property's
 * current values and sets each field's range and step. Each EntryTextField calls its owner's
 * apply(true) on any action or change event, so editing one field rewrites all settings and
 * re-renders. A picked color is only stored in color_ and reaches the property on the next apply.
 * fields_ fixes the order of the label and value rows.
 */
package inf.common.util.vtk;

import inf.common.util.swing.DoubleTextField;
import inf.common.util.swing.IntegerComboBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vtk.vtkPanel;
import vtk.vtkProperty;

/**
 * Panel for modifying the properties of a vtk object.
 */
public class PropertiesPanel extends JPanel
{
	//--------------------------------------------------------------------------
	static class EntryTextField extends DoubleTextField
	{
		/**
		 * The label is kept with its field so initLayout can place both in matching rows.
		 */
		JLabel label_;
		/**
		 * Receives apply(true) from both listeners below.
		 */
		final PropertiesPanel owner;

		EntryTextField(final PropertiesPanel owner, String text)
		{
			this.owner = owner;
			label_ = new JLabel(text);
			setColumns(5);
			addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					owner.apply(true);
				}
			});

			addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					owner.apply(true);
				}
			});

		}
	}

	//--------------------------------------------------------------------------
	private EntryTextField ambientTF_ = new EntryTextField(this, "Ambient");
	/**
	 * Starts as the property's own color, so apply keeps writing that color back until another one
	 * is picked.
	 */
	double[] color_;
	JColorPanel colorPanel_;

	private EntryTextField diffuseTF_ = new EntryTextField(this, "Diffuse");
	private EntryTextField lineWidthTF_ = new EntryTextField(this, "Line Width");
	private EntryTextField opacityTF_ = new EntryTextField(this, "Opacity");
	private vtkPanel panel_;
	private vtkProperty property_;

	private EntryTextField specularPowerTF_ = new EntryTextField(this, "Specular Power");

	private EntryTextField specularTF_ = new EntryTextField(this, "Specular");

	/**
	 * Sets the display order of the numeric rows, with each field listed once, giving one label
	 * and one field per row.
	 */
	private EntryTextField[] fields_ =
	{ specularTF_, specularPowerTF_, diffuseTF_, ambientTF_, opacityTF_, lineWidthTF_ };
	/**
	 * Maps the names added in the constructor to the interpolation codes 0, 1 and 2.
	 */
	private IntegerComboBox interpolationCB_ = new IntegerComboBox();

	public PropertiesPanel(vtkProperty prop, vtkPanel p)
	{
		property_ = prop;
		panel_ = p;
		color_ = prop.GetColor();
		// Built here rather than as a field initializer because it needs the property's color.
		colorPanel_ = new JColorPanel("Color", color_);

		ambientTF_.setDoubleValue(property_.GetAmbient());
		ambientTF_.setRange(0, 1);
		ambientTF_.setIncrement(0.1);

		diffuseTF_.setDoubleValue(property_.GetDiffuse());
		diffuseTF_.setRange(0, 1);
		diffuseTF_.setIncrement(0.1);

		lineWidthTF_.setDoubleValue(property_.GetLineWidth());
		// Line width steps in whole units from 1 to 10, unlike the 0..1 coefficients.
		lineWidthTF_.setRange(1, 10);
		lineWidthTF_.setIncrement(1);

		opacityTF_.setDoubleValue(property_.GetOpacity());
		opacityTF_.setRange(0, 1);
		opacityTF_.setIncrement(0.1);

		specularPowerTF_.setDoubleValue(property_.GetSpecularPower());
		// Specular power uses a wider scale, 0..200, stepped by 5.
		specularPowerTF_.setRange(0, 200);
		specularPowerTF_.setIncrement(5);

		specularTF_.setDoubleValue(property_.GetSpecular());
		specularTF_.setRange(0, 1);
		specularTF_.setIncrement(0.1);

		interpolationCB_.addValueItem("Flat", 0);
		interpolationCB_.addValueItem("Gouraud", 1);
		interpolationCB_.addValueItem("Phong", 2);
		// Selects the entry whose value equals the property's current interpolation code.
		interpolationCB_.setSelectedValue(property_.GetInterpolation());
		initLayout();
		initAction();
	}


	/**
	 * Writes all eight settings on every call, so the property ends up matching the widgets; with
	 * render false the property changes but the view is not redrawn until the vtkPanel renders
	 * again.
	 */
	public void apply(boolean render)
	{
		property_.SetColor(color_);
		property_.SetSpecular(specularTF_.getDoubleValue());
		property_.SetSpecularPower(specularPowerTF_.getDoubleValue());
		property_.SetDiffuse(diffuseTF_.getDoubleValue());
		property_.SetAmbient(ambientTF_.getDoubleValue());
		property_.SetOpacity(opacityTF_.getDoubleValue());
		// SetLineWidth takes a float, hence the cast; for example, 3.0 becomes 3.0f.
		property_.SetLineWidth((float) lineWidthTF_.getDoubleValue());
		property_.SetInterpolation(interpolationCB_.getSelectedValue());
		if (render) panel_.Render();

	}

	private void initAction()
	{
		// No apply here; the new color is written by the next field edit or by an Apply press.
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
		JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
		// namePanel and valuePanel are single-column grids with the same gaps, so the i-th label
		// lines up with the i-th field.
		JPanel namePanel = new JPanel(new GridLayout(0, 1, 2, 2));
		JPanel valuePanel = new JPanel(new GridLayout(0, 1, 2, 2));
		JPanel interpolationPanel = new JPanel(new BorderLayout());

		setLayout(new BorderLayout(5, 5));
		add(mainPanel, BorderLayout.NORTH);

		mainPanel.add(colorPanel_, BorderLayout.NORTH);
		mainPanel.add(namePanel, BorderLayout.WEST);
		mainPanel.add(valuePanel, BorderLayout.CENTER);
		mainPanel.add(interpolationPanel, BorderLayout.SOUTH);

		for (int i = 0; i < fields_.length; ++i)
		{
			namePanel.add(fields_[i].label_);
			valuePanel.add(fields_[i]);
		}

		interpolationPanel.add(new JLabel("Interpolation:"), BorderLayout.NORTH);
		interpolationPanel.add(interpolationCB_, BorderLayout.WEST);
	}

}
