package inf.common.vtk.viewer;

import javax.swing.JMenuBar;

class ViewerMenuBar extends JMenuBar {
	
	/**
	 * Menus appear left to right in the order added: File, then View.
	 */
	public ViewerMenuBar(VTKViewer sceneViewer_) {
		add(new FileMenu(sceneViewer_));
		add(new ViewMenu(sceneViewer_));
	}
}
