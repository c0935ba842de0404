/*
 * Mirrors Timer events on two optional widgets: a start turns the activity panel on, each status
 * change shows the open job names, and a stop turns the panel off and reports the finished job's
 * milliseconds.
 */
package inf.common.timer;

import inf.common.util.swing.JActivityPanel;
import inf.common.util.swing.JStatusLabel;

public class DefaultTimerListener implements TimerListener
{
	JActivityPanel activityPanel_;
	JStatusLabel statusLabel_;

	public DefaultTimerListener(
		JActivityPanel activityPanel,
		JStatusLabel statusLabel
	)
	{
		activityPanel_ = activityPanel;
		statusLabel_ = statusLabel;
	}

	public void started(TimerEvent e)
	{
		if (activityPanel_ != null)
		{
			activityPanel_.setActive(true);
		}
	}

	public void statusChanged(TimerEvent e)
	{
		if (statusLabel_ != null)
		{
			statusLabel_.message(ti(e).getJobStackAsString());
		}
	}

	public void stopped(TimerEvent e)
	{
		if (activityPanel_ != null)
		{
			activityPanel_.setActive(false);
		}
		if (statusLabel_ != null)
		{
			// Stopped events fire only after the root closes, so the last finished job here is the
			// whole root.
			long tu = ti(e).getLastFinished().getTimeUsed();
			statusLabel_.message("Time used: " + tu + " (ms)");
		}
	}

	private Timer ti(TimerEvent e)
	{
		return (Timer) e.getSource();
	}
}
