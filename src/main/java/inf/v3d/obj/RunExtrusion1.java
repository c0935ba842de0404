/*
 * Creates a default Extrusion and a second one that runs a triangular outline from (5, 5, 0) to
 * (0, 0, 10), then opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunExtrusion1
{
	public static void main (String[] args)
	{
		new Extrusion();
		Extrusion e2 = new Extrusion ();
		// Three 2D outline points form a triangle with its base at y = -0.2 and its apex at (0,
		// 0.2).
		double[][] outline = new double[3][2];
		outline[0][0] = -0.1; outline[0][1] = -0.2;
		outline[1][0] = 0.1; outline[1][1] = -0.2;
		outline[2][0] = 0.0; outline[2][1] = 0.2;
		e2.setPoint1(5, 5, 0);
		e2.setPoint2(0, 0, 10);
		e2.setOutline(outline);
 
		new Viewer().setVisible(true);
	}
	
}
