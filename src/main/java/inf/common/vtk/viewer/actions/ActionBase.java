package inf.common.vtk.viewer.actions;

import inf.common.vtk.viewer.VTKViewer;

import javax.swing.AbstractAction;

/**
 * This ones allow for selecting the style of the menuItems.
 */
public abstract class ActionBase extends AbstractAction {
	public static final int T_STD = 0;
	public static final int T_TOGGLE = 1;
	
	protected VTKViewer viewer_;
	/**
	 * MenuBase uses this to pick the menu item kind; subclasses set T_TOGGLE to get a check box.
	 */
	protected int type_ = T_STD;
	
	public ActionBase(String name) {
		super(name);
	}

	public void setSceneViewer(VTKViewer viewer) {
		viewer_ = viewer;
	}
	
	public int getType() {
		return type_;
	}
}
