/*
 * Fills a 50 by 100 mesh with the surface z = sin(x)cos(y), colored by height, draws a bounding
 * box around it, and opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunMesh
{
	public static void main (String[] args)
	{
		int m = 50;
		int n = 100;

		Viewer viewer = new Viewer();
		Mesh mesh = new Mesh(m, n);
		// Dividing by m-1 makes the last column i = m-1 reach exactly x = 2π. Likewise, y runs
		// from 0 to 4π.
		double stepX = 2 * Math.PI / (m - 1);
		double stepY = 4 * Math.PI / (n - 1);

		new BoundingBox(mesh);
		mesh.setSmooth(true);
		mesh.setColoringByData(true);
		for (int i = 0; i < m; i++)
			for (int j = 0; j < n; j++) {
				double x = i * stepX;
				double y = j * stepY;
				// z serves both as the height and as the data value, so the colors follow the
				// height.
				double z = Math.sin(x) * Math.cos(y);
				mesh.setCoordinates(i, j, x, y, z);			
				mesh.setData(i, j, z);
			}
		
		viewer.setVisible(true);
	}
	
}
