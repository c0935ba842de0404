/*
 * Toolbar action that starts a stopped timer or resumes a paused one. It is enabled in those two
 * states while the timer has listeners, and in any other state a press only prints an error.
 */
package inf.common.vtk.viewer.actions;

import inf.common.vtk.viewer.Timer;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class TimerStartAction extends TimerActionBase {
	public TimerStartAction(Timer timer) {
		super(timer);

		// needed_ is still false here, so the action begins disabled until a timer listener is
		// added.
		updateState();
		
		putValue(SMALL_ICON, new ImageIcon(this.getClass().getResource(
				"icons/start.gif")));

		putValue(SMALL_ICON_DISABLED, new ImageIcon(this.getClass().getResource(
				"icons/start-disabled.gif")));
	}

	void updateState() {
		switch (timer_.getState()) {
		case Timer.STATE_STOPPED:
		case Timer.STATE_PAUSED:
			this.setEnabled(needed_);
			break;

		default:
			this.setEnabled(false);
		}
	}


	public void actionPerformed(ActionEvent e) {
		switch (timer_.getState()) {
		case Timer.STATE_STOPPED:
			timer_.startTimer();
			break;

		case Timer.STATE_PAUSED:
			timer_.resumeTimer();
			break;

		default:
			System.err.println("Illegal state");
		}
	}
}
