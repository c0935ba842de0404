/*
 * Marks the eight corners of a cube with small red spheres. It then draws extrusions of one
 * triangular outline from corner (1, 2, 3) to each other corner, plus one more at a single point,
 * and opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunExtrusion {

	public static void main (String[] args)
	{
		String color = "red";
		double r = 0.05;
		// Triangle in the plane of the extrusion's cross-section: two base corners at y = -0.1 and
		// an apex at (0, 0.1).
		double[][] outline = { {-0.1, -0.1}, {0.1, -0.1}, {0.0, 0.1} };

		// Corners of the cube from (1, 2, 3) to (3, 4, 5), with edge length 2. Each is marked by a
		// sphere of radius 0.05.
		Sphere s1 = new Sphere(1.0, 2.0, 3.0);
		s1.setColor(color); s1.setRadius(r);
		Sphere s2 = new Sphere(3.0, 2.0, 3.0);
		s2.setColor(color); s2.setRadius(r);
		Sphere s3 = new Sphere(1.0, 4.0, 3.0);
		s3.setColor(color); s3.setRadius(r);
		Sphere s4 = new Sphere(1.0, 2.0, 5.0);
		s4.setColor(color); s4.setRadius(r);
		Sphere s5 = new Sphere(3.0, 4.0, 3.0);
		s5.setColor(color); s5.setRadius(r);
		Sphere s6 = new Sphere(3.0, 2.0, 5.0);
		s6.setColor(color); s6.setRadius(r);
		Sphere s7 = new Sphere(1.0, 4.0, 5.0);
		s7.setColor(color); s7.setRadius(r);
		Sphere s8 = new Sphere(3.0, 4.0, 5.0);
		s8.setColor(color); s8.setRadius(r);

		// ex1 to ex3 follow the three cube edges from (1, 2, 3).
		Extrusion ex1 = new Extrusion();
		ex1.setPoint1(1.0, 2.0, 3.0);
		ex1.setPoint2(3.0, 2.0, 3.0);
		ex1.setOutline(outline);
		Extrusion ex2 = new Extrusion();
		ex2.setPoint1(1.0, 2.0, 3.0);
		ex2.setPoint2(1.0, 4.0, 3.0);
		ex2.setOutline(outline);
		Extrusion ex3 = new Extrusion();
		ex3.setPoint1(1.0, 2.0, 3.0);
		ex3.setPoint2(1.0, 2.0, 5.0);
		ex3.setOutline(outline);
		// ex4 to ex6 follow the three face diagonals from (1, 2, 3).
		Extrusion ex4 = new Extrusion();
		ex4.setPoint1(1.0, 2.0, 3.0);
		ex4.setPoint2(3.0, 4.0, 3.0);
		ex4.setOutline(outline);
		Extrusion ex5 = new Extrusion();
		ex5.setPoint1(1.0, 2.0, 3.0);
		ex5.setPoint2(3.0, 2.0, 5.0);
		ex5.setOutline(outline);
		Extrusion ex6 = new Extrusion();
		ex6.setPoint1(1.0, 2.0, 3.0);
		ex6.setPoint2(1.0, 4.0, 5.0);
		ex6.setOutline(outline);
		// ex7 follows the space diagonal to the opposite corner (3, 4, 5).
		Extrusion ex7 = new Extrusion();
		ex7.setPoint1(1.0, 2.0, 3.0);
		ex7.setPoint2(3.0, 4.0, 5.0);
		ex7.setOutline(outline);
		// Both endpoints of ex8 are the same point, so its length is zero.
		Extrusion ex8 = new Extrusion();
		ex8.setPoint1(5.0, 5.0, 5.0);
		ex8.setPoint2(5.0, 5.0, 5.0);
		ex8.setOutline(outline);

		new Viewer().setVisible(true);
	}

}
