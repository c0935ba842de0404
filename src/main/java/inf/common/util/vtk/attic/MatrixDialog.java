/*
 * A dialog that shows one matrix as 3D bars in a vtkPanel. A properties panel on the west side and
 * a Close button on the south side surround it. The dialog, its properties panel and its renderer
 * share one MatrixActor, so edits in the panel change the displayed actors.
 */
package inf.common.util.vtk.attic;

import inf.common.util.swing.SwingUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import vtk.vtkPanel;

public class MatrixDialog extends JDialog {

	vtkPanel vtkPanel_ = new vtkPanel();

	JButton closeB_ = new JButton("Close");

	MatrixActor matrixActor_ = new MatrixActor();

	/**
	 * Field initializers run in order, so vtkPanel_ and matrixActor_ already exist here. Moving
	 * this line above them would pass nulls to the panel.
	 */
	MatrixActorPropertiesPanel matrixActorPropertiesPanel_ = new MatrixActorPropertiesPanel(vtkPanel_, matrixActor_);

	//-- MatrixDialog
	public MatrixDialog(MatrixActor.MatrixI matrixI, Frame owner, boolean modal) {
		super(owner, modal);

		initLayout();
		initAction();

		// Data must be set before update(), since update() reads the row and column counts from
		// it.
		matrixActor_.setData(matrixI);
		matrixActor_.update();
		// The actors are added only after the first update(), so they join the renderer with
		// geometry already built.
		matrixActor_.addToRenderer(vtkPanel_.GetRenderer());
	}

	private void initAction() {
		closeB_.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
	}

	private void initLayout() {
		Container cont = getContentPane();

		cont.setLayout(new BorderLayout(SwingUtil.borderWidth, SwingUtil.borderWidth));
		SwingUtil.makeBorder(this);

		cont.add(vtkPanel_, BorderLayout.CENTER);

		JPanel westPanel = new JPanel(new BorderLayout());

		cont.add(westPanel, BorderLayout.WEST);
		westPanel.add(matrixActorPropertiesPanel_, BorderLayout.NORTH);

		JPanel southPanel = new JPanel(new BorderLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1, 0, 5, 5));

		cont.add(southPanel, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.EAST);

		buttonPanel.add(closeB_);

		setSize(450, 450);
	}
}
