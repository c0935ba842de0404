/*
 * Non-modal dialog that wraps a PropertiesPanel for one vtkProperty and adds Apply and Close
 * buttons. Both constructors pass the parent, the title and the non-modal flag to JDialog, then
 * share init, which builds the panel, lays it out, wires the buttons and packs. Apply pushes all
 * panel values into the property and renders the vtkPanel. Close hides and disposes the dialog
 * without undoing changes that were already written.
 */
package inf.common.util.vtk;

import inf.common.util.swing.SwingUtil;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import vtk.vtkPanel;
import vtk.vtkProperty;

/**
 * Dialog for modifying vtk properties
 */
public class PropertiesDialog extends JDialog
{
	private JButton applyB_ = new JButton("Apply");
	private JButton closeB_ = new JButton("Close");

	PropertiesPanel editPropertiesPanel_;

	/**
	 * Create the edit property dialog 
	 * @param p panel
	 */
	public PropertiesDialog(Frame parentDialog, String title, vtkProperty prop, vtkPanel p)
	{
		super(parentDialog, title, false);
		init(prop, p);
	}

	public PropertiesDialog(JDialog parentDialog, String title, vtkProperty prop, vtkPanel p)
	{
		super(parentDialog, title, false);
		init(prop, p);
	}

	void close()
	{
		setVisible(false);
		dispose();
	}

	private void init(vtkProperty prop, vtkPanel p)
	{
		// The panel must exist before initLayout, which adds it to the content pane.
		editPropertiesPanel_ = new PropertiesPanel(prop, p);
		initLayout();
		initAction();
		// pack comes last so the dialog size fits the finished layout.
		pack();
	}

	private void initAction()
	{
		applyB_.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Passing true makes the panel render after writing, so the change shows in the
				// view.
				editPropertiesPanel_.apply(true);
			}
		});

		closeB_.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				close();
			}
		});
	}

	private void initLayout()
	{
		JComponent content = (JComponent) getContentPane();
		content.setLayout(new BorderLayout(5, 5));
		SwingUtil.makeBorder(this);

		content.add(editPropertiesPanel_, BorderLayout.NORTH);
		content.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);
		JPanel bottomPanel = new JPanel(new BorderLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1, 0, 2, 2));
		bottomPanel.add(buttonPanel, BorderLayout.EAST);
		content.add(bottomPanel, BorderLayout.SOUTH);

		buttonPanel.add(applyB_);
		buttonPanel.add(closeB_);
	}
}
