/*
 * Records one node of a tree of timed jobs: the constructor reads the clock, stop turns that
 * reading into elapsed milliseconds, and child and shared root links join the nodes. Timer builds
 * and stops these trees; print writes them as dash-indented lines, and toString adds each job's
 * share of its root and parent time.
 */
package inf.common.timer;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class JobInfo
{
	private String name_;
	private JobInfo parent_;
	private JobInfo root_;
	private List childs_ = new LinkedList();

	/**
	 * Holds the start timestamp until stop runs, then the elapsed milliseconds.
	 */
	private long   timeUsed_;

	JobInfo(String name, JobInfo parent)
	{
		name_     = name;
		parent_   = parent;
		timeUsed_ = Clock.getInstance().currentTimeMillis();
	}

	void stop()
	{
		timeUsed_ = Clock.getInstance().currentTimeMillis() - timeUsed_;
	}

	void addChild(JobInfo child)
	{
		childs_.add(child);
	}

	public JobInfo[] getChilds()
	{
		return (JobInfo[]) childs_.toArray(new JobInfo[childs_.size()]);
	}

	public JobInfo getChild(String name)
	{
		// Prefix match, searched depth first: "load" finds a job named "loadConfig", and the first
		// hit wins.
		if (name_.startsWith(name))
		{
			return this;
		}
		Iterator iter = childs_.iterator();
		while(iter.hasNext())
		{
			JobInfo jobInfo = (JobInfo) iter.next();
			JobInfo child = jobInfo.getChild(name);
			if (child != null)
			{
				return child;
			}
		}
		return null;
	}

	public String getName()
	{
		return name_;
	}

	public JobInfo getParent()
	{
		return parent_;
	}

	public JobInfo getRoot()
	{
		return root_;
	}

	public long getTimeUsed()
	{
		return timeUsed_;
	}

	public void print(PrintStream ps)
	{
		print(0, Integer.MAX_VALUE, ps);
	}

	public void print(int maxLevel, PrintStream ps)
	{
		// print(2, ps) passes maxLevel 1, so it prints this node and its direct children only.
		print(0, maxLevel-1, ps);
	}

	private void print(int level, int maxLevel, PrintStream ps)
	{
		JobInfo[] childs = getChilds();

		// An excluded name hides only its own line; its children are still printed.
		if (!Timer.getInstance().isExcluded(name_))
		{
			for (int i = 0; i < level; i++)
			{
				ps.print("-");
			}
			ps.print("> " + name_ + " " + timeUsed_ + " ms \n");
		}

		if (level < maxLevel)
		{
			for (int i = 0; i < childs.length; i++)
			{
				childs[i].print(level+1, maxLevel, ps);
			}
		}
	}

	public void setRoot(JobInfo root)
	{
		root_ = root;
	}

	public boolean isRoot()
	{
		return this == root_;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(name_ + " (" + timeUsed_ + "ms");
		if (!isRoot())
		{
			int perc = (int) (100.0 * timeUsed_ / root_.timeUsed_);
			sb.append(" / " + perc + "%");
			if (!parent_.isRoot())
			{
				int pperc = (int) (100.0 * timeUsed_ / parent_.timeUsed_);
				sb.append(" / " + pperc + "%");
			}
		}
		sb.append(" )");
		return sb.toString();
	}
}
