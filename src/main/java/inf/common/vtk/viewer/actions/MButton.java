package inf.common.vtk.viewer.actions;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Button for a timer action that also uses the action's disabled icon.
 */
public class MButton extends JButton {
	public MButton(TimerActionBase action) {
		super(action);
		
		// Shows the action's own greyed icon while the action is disabled.
		setDisabledIcon((Icon)action.getValue(TimerActionBase.SMALL_ICON_DISABLED));
	}
}
