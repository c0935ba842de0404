/*
 * Menu action, bound to Ctrl+I, that shows a save image dialog for the viewer's canvas. The dialog
 * is created on first use, and the same instance is shown on every later call.
 */
package inf.common.vtk.viewer.actions;

import inf.common.util.vtk.SaveImageDialog1;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class SaveImageAction extends ActionBase {
	SaveImageDialog1 saveImageDialog1_;

	public SaveImageAction() {
		super("Save Image");
		
		putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke("ctrl I"));

	}

	public void actionPerformed(ActionEvent e) {
		if (saveImageDialog1_ == null) {
			saveImageDialog1_ = new SaveImageDialog1(viewer_, viewer_.getCanvas());
		}
		saveImageDialog1_.setVisible(true);
	}
}
