/*
 * Menu bar holding the File and View menus, from left to right.
 */
package inf.common.vtk.viewer;

import javax.swing.JMenuBar;

class ViewerMenuBar extends JMenuBar {
	
	public ViewerMenuBar(VTKViewer sceneViewer) {
		add(new FileMenu(sceneViewer));
		add(new ViewMenu(sceneViewer));
	}
}
