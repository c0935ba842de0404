/*
 * Shows a job tree in a dialog: the constructor loads the given JobInfo into a TimerPanel, puts it
 * in a scroll pane that asks for 400 by 300 pixels with a close button below, and then packs.
 */
package inf.common.timer;

import inf.common.util.swing.SwingUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TimerDialog extends JDialog
{
	TimerPanel timerPanel_ = new TimerPanel();
	JButton closeB_ = new JButton("Close");

	public TimerDialog(JobInfo info, Frame owner, boolean modal)
	{
		super(owner, "Time used", modal);

		// The tree is built before layout and pack, so pack measures the filled panel.
		timerPanel_.setJobInfo(info);

		initLayout();
		initAction();
		pack();
	}

	private void initAction()
	{
		closeB_.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Close disposes the dialog instead of just hiding it.
				dispose();
			}
		});
	}

	private void initLayout()
	{
		JPanel mainPanel =
			new JPanel(new BorderLayout(
					SwingUtil.borderWidth,
					SwingUtil.borderWidth));
		JPanel buttonPanel = new JPanel(new BorderLayout());
		JScrollPane sp = new JScrollPane(timerPanel_);

		SwingUtil.makeBorder(this);
		sp.setBorder(BorderFactory.createLoweredBevelBorder());
		sp.setPreferredSize(new Dimension(400, 300));

		getContentPane().add(mainPanel);
		mainPanel.add(sp, "Center");
		mainPanel.add(buttonPanel, "South");
		buttonPanel.add(closeB_, "East");
	}
}
