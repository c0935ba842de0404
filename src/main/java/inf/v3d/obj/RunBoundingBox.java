/*
 * Creates a BoundingBox around a new Sphere and opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunBoundingBox {

	public static void main (String[] args)
	{
		new BoundingBox(new Sphere ());
		Viewer viewer = new Viewer();
		viewer.setVisible(true);
	}
	
}
