/*
 * Places two text labels of different heights, a black vertical line, and two boxes, then opens a
 * Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunText
{
	public static void main (String[] args)
	{
		Text t = new Text("Hello World");

		Text t2 = new Text("Hello Tiny World");

		new Line(0, 0, 0, 0, 3, 0).setColor("black");

		new Box(-1, 0, 0);

		new Box(-0.5, 2, 0).setSize(0.5, 0.5, 0.5);

		t.setRandomColor();

		t2.setHeight(0.5);
		t2.setColor("black");
		// Moves the smaller label up to y = 2, level with the smaller box.
		t2.setOrigin(0, 2, 0);

		Viewer viewer = new Viewer();
		viewer.setVisible(true);
	}
}
