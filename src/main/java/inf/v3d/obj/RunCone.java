/*
 * Places four cones with different centers, radii, heights and directions, gives each a random
 * color, and opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunCone {

	public static void main (String[] args)
	{
		Cone c1 = new Cone (), c2 = new Cone(), c3 = new Cone(), c4 = new Cone();

		c1.setCenter(0, 0, 0);
		c1.setRadius(0.1);
		c1.setHeight(0.5);
		c1.setRandomColor();

		c2.setCenter(0.1, 0, 0);
		c2.setRadius(0.5 * Math.sqrt(2));
		c2.setHeight(2);
		c2.setDirection(1, 0, 0);
		c2.setRandomColor();

		c3.setCenter(2.1, 0, 0);
		c3.setDirection(1, 1, 1);
		c3.setHeight(1);
		c3.setRandomColor();

		// (a, a, a) is the unit vector along (1, 1, 1). c4 therefore sits one unit from c3's
		// center, in the direction c3 points.
		double a = (1 / Math.sqrt(3));
		c4.setCenter(2.1 + a, a, a);
		c4.setRandomColor();

		Viewer viewer = new Viewer();
		viewer.setVisible(true);
	}

}
