/*
 * A settings panel that edits a MatrixActor. It holds one check box for absolute values and one
 * numeric field for the bar scale. Each change follows the same order: store the new value in the
 * actor, call update() to rebuild its geometry, then call Render() on the vtkPanel. Rendering
 * before update() would draw the old bars.
 */
package inf.common.util.vtk.attic;

import inf.common.util.NumericTextField1;
import inf.common.util.Range;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import vtk.vtkPanel;

public class MatrixActorPropertiesPanel extends JPanel {

	private JCheckBox absCB_ = new JCheckBox("Absolute Values");

	private MatrixActor matrixActor_;

	private vtkPanel panel_;

	private NumericTextField1 scaleNTF_ = new NumericTextField1.Double(1.);

	//-- MatrixActorPropertiesPanel
	public MatrixActorPropertiesPanel(vtkPanel panel, MatrixActor matrixActor) {
		panel_ = panel;
		matrixActor_ = matrixActor;

		// The check box starts from the actor's current flag, so the box and the actor agree
		// before any click.
		absCB_.setSelected(matrixActor.isAbsoluteValues());

		// The scale is limited to 1..10. At 1, MatrixActor's widening term d * scale - d is zero,
		// so each bar fills its cell exactly. For a 2x2 matrix, d = 0.5, and scale 2 adds 0.5 on
		// every side.
		scaleNTF_.setValueRange(new Range(1., 10.));
		scaleNTF_.setValueIncrement(1.);
		scaleNTF_.getTextField().setColumns(2);

		initLayout();
		initAction();
	}

	private void initAction() {

		absCB_.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				matrixActor_.setAbsoluteValues(absCB_.isSelected());
				matrixActor_.update();
				panel_.Render();
			}
		});

		scaleNTF_.addValueListener(new NumericTextField1.ValueListener() {

			public void valueChanged(Number value) {
				doit();
			}

			public void valueCommited(Number value) {
				doit();
			}

			// Both the changed and the committed events run this method. It reads the field's
			// current value, not the passed argument, so either event sets the same scale.
			void doit() {
				double s = scaleNTF_.getValue().doubleValue();

				matrixActor_.setScale(s);
				matrixActor_.update();
				panel_.Render();
			}
		});
	}

	private void initLayout() {
		JPanel wrapper = new JPanel(new GridLayout(0, 1, 2, 2));

		setLayout(new BorderLayout());
		add(wrapper, BorderLayout.NORTH);

		JPanel settingsPanel = new JPanel(new BorderLayout(3, 3));
		JPanel pl = new JPanel(new GridLayout(0, 1));
		JPanel pr = new JPanel(new GridLayout(0, 1));

		settingsPanel.setBorder(BorderFactory.createTitledBorder("Settings"));

		wrapper.add(settingsPanel);

		settingsPanel.add(absCB_, BorderLayout.NORTH);
		settingsPanel.add(pl, BorderLayout.WEST);
		settingsPanel.add(pr, BorderLayout.CENTER);

		pl.add(new JLabel("Scale"));
		pr.add(scaleNTF_.getTextField());
	}
}
