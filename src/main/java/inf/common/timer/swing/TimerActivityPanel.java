/*
 * Places an activity panel and a status label side by side and registers a DefaultTimerListener on
 * the shared Timer so both follow its jobs; each new panel adds another listener.
 */
package inf.common.timer.swing;

import inf.common.timer.DefaultTimerListener;
import inf.common.timer.Timer;
import inf.common.util.swing.JActivityPanel;
import inf.common.util.swing.JStatusLabel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TimerActivityPanel extends JPanel
{
	JActivityPanel activityPanel_ = new JActivityPanel();
	JStatusLabel statusLabel_ = new JStatusLabel();

	public TimerActivityPanel()
	{
		setLayout(new BorderLayout(4, 4));

		Timer.getInstance().addTimerListener(new DefaultTimerListener(
			activityPanel_,statusLabel_
		));

		setBorder(BorderFactory.createLineBorder(getBackground(), 4));

		add(activityPanel_, "East");
		add(statusLabel_, "Center");
	}
}
