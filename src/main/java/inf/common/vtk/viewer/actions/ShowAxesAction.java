/*
 * Toggle action shown as a check box, whose selected state is passed to the viewer's axes
 * visibility on each change.
 */
package inf.common.vtk.viewer.actions;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

public class ShowAxesAction extends ActionBase {

	public ShowAxesAction() {
		super("Show axes");
		type_ = T_TOGGLE;
	}

	public void actionPerformed(ActionEvent ae) {
		viewer_.setAxesVisible(((JCheckBoxMenuItem)ae.getSource()).isSelected());
	}
}
