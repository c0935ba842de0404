/*
 * Times nested jobs through one shared instance: start opens a job under the current one and
 * pushes it, stop closes the current job and moves to its parent, and closing the root clears the
 * tree and keeps it as the last finished job. Listeners get started when a root opens,
 * statusChanged on every start, and stopped only when the root closes. The next start after that
 * begins a new tree.
 */
package inf.common.timer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class Timer
{


	private static Timer instance_;
	public static Timer getInstance()
	{
		if (instance_ == null)
		{
			instance_ = new Timer();
		}
		return instance_;
	}

	/**
	 * Depth given to print by auto printing: 3 shows the root, its children and its grandchildren.
	 */
	private int autoPrintLevel_ = 3;

	private TimerListener autoPrintListener_ = new TimerListener()
	{

		public void started(TimerEvent e)
		{
			System.out.println("Starting a new task sequence");
		}

		public void statusChanged(TimerEvent e)
		{
			Timer timer = (Timer) e.getSource();
			System.out.println(
				"Running task \"" +
					timer.current_.getName() +
					"\" in \"" +
					Thread.currentThread().getName() +
					"\" thread."
				);
			System.out.flush();
		}

		public void stopped(TimerEvent e)
		{
			System.out.println("Finished the task sequence. The individual tasks took:");
			// Runs after stop has set lastFinished_ to the root, so the whole finished tree is
			// printed.
			lastFinished_.print(autoPrintLevel_, System.out);
			System.out.println();
			System.out.flush();
		}
	};

	private JobInfo current_;
	private Set filters_ = new HashSet();

	private Stack jobStack_ = new Stack();
	private JobInfo lastFinished_;
	private JobInfo root_;

	private List timerListeners_ = new LinkedList();

	private Timer()
	{
		// Auto printing starts off; removing a listener that was never added leaves the list
		// unchanged.
		setAutoPrint(false);
	}

	public void addFilter(String filter)
	{
		filters_.add(filter);
	}

	public void addTimerListener(TimerListener listener)
	{
		timerListeners_.add(listener);
	}

	private void fireStartedEvent()
	{
		TimerEvent e = new TimerEvent(this);
		Iterator iter = timerListeners_.iterator();
		while(iter.hasNext())
		{
			TimerListener listener = (TimerListener) iter.next();
			listener.started(e);
		}
	}

	private void fireStatusChangedEvent()
	{
		TimerEvent e = new TimerEvent(this);
		Iterator iter = timerListeners_.iterator();
		while(iter.hasNext())
		{
			TimerListener listener = (TimerListener) iter.next();
			listener.statusChanged(e);
		}
	}

	private void fireStoppedEvent()
	{
		TimerEvent e = new TimerEvent(this);
		Iterator iter = timerListeners_.iterator();
		while(iter.hasNext())
		{
			TimerListener listener = (TimerListener) iter.next();
			listener.stopped(e);
		}
	}

	public synchronized Stack getJobStack()
	{
		return jobStack_;
	}

	public synchronized String getJobStackAsString()
	{
		StringBuffer buf = new StringBuffer();
		boolean first = true;
		Iterator iter = jobStack_.iterator();
		while(iter.hasNext())
		{
			JobInfo info = (JobInfo) iter.next();
			if (!first)
			{
				buf.append(" : ");
			}
			buf.append(info.getName());
			first = false;
		}
		return buf.toString();
	}

	public synchronized JobInfo getLastFinished()
	{
		return lastFinished_;
	}

	boolean isExcluded(String s)
	{
		return filters_.contains(s);
	}

	public void removeFilter(String exclude)
	{
		filters_.remove(exclude);
	}

	public void removeTimerListener(TimerListener listener)
	{
		timerListeners_.remove(listener);
	}

	public void setAutoPrint(boolean b)
	{
		if (b)
		{
			addTimerListener(autoPrintListener_);
		}
		else
		{
			removeTimerListener(autoPrintListener_);
		}
	}

	public synchronized void start(String name)
	{
		// Keeps getLastFinished null while a sequence is running.
		lastFinished_ = null;

		// With no open root the job becomes a new root that is its own root, so isRoot holds for
		// it.
		if (root_ == null)
		{
			root_ = new JobInfo(name, null);
			root_.setRoot(root_);
			current_ = root_;
			jobStack_.push(current_);
			fireStartedEvent();
			fireStatusChangedEvent();
		}
		else
		{
			JobInfo last = current_;

			current_ = new JobInfo(name, last);
			last.addChild(current_);
			current_.setRoot(root_);
			jobStack_.push(current_);
			fireStatusChangedEvent();
		}
	}

	public synchronized void stop()
	{
		// Needs an open job, because current_ is null after the root closes.
		current_.stop();
		jobStack_.pop();

		lastFinished_ = current_;
		if (current_.isRoot())
		{
			current_ = null;
			root_ = null;
			fireStoppedEvent();
		}
		else
		{
			current_ = current_.getParent();
		}

	}

	public synchronized void stopAll()
	{
		// Each stop moves to the parent, so this closes every open job up to the root and fires
		// one stopped event.
		while(current_ != null)
		{
			stop();
		}
	}
}
