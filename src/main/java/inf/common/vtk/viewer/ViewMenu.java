/*
 * Builds the View menu with a Show axes check box whose initial tick mirrors the viewer's axes
 * visibility.
 */
package inf.common.vtk.viewer;

import inf.common.vtk.viewer.actions.ShowAxesAction;

import javax.swing.JCheckBoxMenuItem;

class ViewMenu extends MenuBase {

	public ViewMenu(VTKViewer sv) {
		super(sv, "View");
		JCheckBoxMenuItem showAxesCBMI = (JCheckBoxMenuItem)add(new ShowAxesAction());
		showAxesCBMI.setSelected(sv.isAxesVisible());
		add(showAxesCBMI);
	}
}
