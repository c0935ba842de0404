/*
 * Builds the File menu with a Save Image item, a separator and Exit, opened with mnemonic f.
 */
package inf.common.vtk.viewer;

import inf.common.vtk.viewer.actions.ExitAction;
import inf.common.vtk.viewer.actions.SaveImageAction;

class FileMenu extends MenuBase {

	FileMenu(VTKViewer sceneViewer) {
		super(sceneViewer, "File");

		setMnemonic('f');
		
		add(new SaveImageAction());
		addSeparator();
		add(new ExitAction());
	}
}
