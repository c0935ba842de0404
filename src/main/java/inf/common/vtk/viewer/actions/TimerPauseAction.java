/*
 * Toolbar action that pauses the timer. It is enabled only while the timer is running and has at
 * least one listener. In the stopped or paused state it stays disabled.
 */
package inf.common.vtk.viewer.actions;

import inf.common.vtk.viewer.Timer;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class TimerPauseAction extends TimerActionBase {
	public TimerPauseAction(Timer timer) {
		super(timer);

		updateState();
		
		putValue(SMALL_ICON, new ImageIcon(this.getClass().getResource(
				"icons/pause.gif")));

		putValue(SMALL_ICON_DISABLED, new ImageIcon(this.getClass().getResource(
				"icons/pause-disabled.gif")));
	}

	void updateState() {
		switch (timer_.getState()) {
		case Timer.STATE_RUNNING:
			this.setEnabled(needed_);
			break;

		default:
			this.setEnabled(false);

			break;
		}
	}


	public void actionPerformed(ActionEvent e) {
		timer_.pauseTimer();
	}
}
