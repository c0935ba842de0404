/*
 * Shows a JobInfo tree as a JTree whose nodes mirror the jobs, each labelled by its job's
 * toString.
 */
package inf.common.timer;

import inf.common.util.swing.SwingUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class TimerPanel extends JPanel
{
	JTree tree_;

	public TimerPanel()
	{
		setLayout(new BorderLayout());
	}

	public void setJobInfo(JobInfo info)
	{
		// Removing the old tree leaves only one tree in the center.
		if (tree_ != null)
		{
			remove(tree_);
		}

		tree_ = new JTree(createNode(info));
		SwingUtil.makeBorder(tree_);
		add(tree_, "Center");
	}

	DefaultMutableTreeNode createNode(JobInfo info)
	{
		JobInfo[] childs = info.getChilds();
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(info);

		for (int i = 0; i < childs.length; i++)
		{
			node.add(createNode(childs[i]));
		}
		return node;
	}
}
