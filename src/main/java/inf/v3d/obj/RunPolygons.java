/*
 * Builds a triangle and a quadrilateral with per-point color values, outlines them, sets the color
 * range, and opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunPolygons {

	public static void main (String[] args)
	{
		Polygons polygons = new Polygons ();
		PolygonOutlines outlines = new PolygonOutlines ();
		// The outline object is linked to the polygons before any cells exist.
		outlines.setPolygons(polygons);

		// Each cell declares its point count first and then supplies exactly that many points. The
		// color values run from -1 to 3.
		polygons.insertNextCell(3);
		polygons.insertCellPoint(0, 0, 0, 0);
		polygons.insertCellPoint(1, 0, 0, 1);
		polygons.insertCellPoint(0, 1, 0, -1);
		
		polygons.insertNextCell(4);
		polygons.insertCellPoint(1, 0, 0, 0);
		polygons.insertCellPoint(2, 0, 0.2, 1);
		polygons.insertCellPoint(2, 1, 0, 2);
		polygons.insertCellPoint(1, 1, 0.2, 3);

		// Called after the second cell is complete, so the completeness check passes.
		polygons.createColors();

		new Viewer().setVisible(true);
	}

}
