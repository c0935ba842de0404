/*
 * Creates two circles, then a diagonal trail of small circles with random colors, and opens a
 * Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunCircle {

	public static void main (String[] args)
	{
		new Circle (1.0);
		new Circle (2.0).setCenter(3, 0, 0);

		// Circle i is shifted 0.01*i along each axis. Its radius shrinks from 0.5 down to 0.5 -
		// 0.004*199 = 0.104.
		for (int i = 0; i < 200; i++) {
			Circle circle = new Circle (0.2);
			circle.translate(0.01 * i, 0.01 * i, 0.01 * i);
			circle.setRadius(0.5 - 0.004 * i);
			circle.setRandomColor();
		}

		Viewer viewer = new Viewer();
		viewer.setVisible(true);
	}

}
