/*
 * Menu action that ends the program with status 0 and is also bound to the Alt+F4 accelerator.
 */
package inf.common.vtk.viewer.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class ExitAction extends ActionBase {

	public ExitAction() {
		super("Exit");
		putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt F4"));

	}

	public void actionPerformed(ActionEvent e) {
		System.exit(0);
	}
}
