/*
 * Creates two cylinders from six numbers each and a blue Box, then opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunCylinder {
	
	public static void main (String[] args)
	{
		Cylinder c1 = new Cylinder (0, 0, 0, 1, 0, 0);
		Cylinder c2 = new Cylinder (0, 0, 0, 3, 4, 5);
		// The Box arguments 3, 4, 5 repeat the last three arguments of c2.
		Box b = new Box (3.0, 4.0, 5.0);

		c1.setRadius(0.5);
		c1.setRandomColor();

		c2.setRadius(0.1);
		c2.setRandomColor();

		b.setColor("blue");

		Viewer viewer = new Viewer();
		viewer.setVisible(true);
	}
	
}
