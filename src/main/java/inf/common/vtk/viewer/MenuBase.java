package inf.common.vtk.viewer;

import inf.common.vtk.viewer.actions.ActionBase;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

class MenuBase extends JMenu {
	VTKViewer viewer_;

	public MenuBase(VTKViewer sv, String name) {
		super(name);
		viewer_ = sv;
	}

	

	/**
	 * Add an action. The type of the action is used to determine whether a
	 * JMenuItem or a JCheckBoxMenuItem should be used.
	 */
	public JMenuItem add(ActionBase action) {
		// The viewer is set before the menu item is built, so every action added here can reach it
		// when it fires.
		action.setSceneViewer(viewer_);
		switch (action.getType()) {
		case ActionBase.T_STD:
			return super.add(action); // A JMenuItem is created automatically
		case ActionBase.T_TOGGLE:
			return super.add(new JCheckBoxMenuItem(action));
		default:
			throw new Error("Illegal type");
		}
	}
}
