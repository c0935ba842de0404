/*
 * Toolbar action that stops the timer from the running or paused state, enabled only in those
 * states while the timer has listeners. A press blocks in stopTimer until the timer thread has
 * ended.
 */
package inf.common.vtk.viewer.actions;

import inf.common.vtk.viewer.Timer;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class TimerStopAction extends TimerActionBase {
	public TimerStopAction(Timer timer) {
		super(timer);
		
		updateState();
		putValue(SMALL_ICON, new ImageIcon(this.getClass().getResource(
				"icons/stop.gif")));

		putValue(SMALL_ICON_DISABLED, new ImageIcon(this.getClass().getResource(
				"icons/stop-disabled.gif")));
	}

	void updateState() {
		switch (timer_.getState()) {
		case Timer.STATE_RUNNING:
		case Timer.STATE_PAUSED:
			this.setEnabled(needed_);
			break;

		default:
			this.setEnabled(false);
			break;
		}
	}
	

	public void actionPerformed(ActionEvent e) {
		timer_.stopTimer();
	}
}
