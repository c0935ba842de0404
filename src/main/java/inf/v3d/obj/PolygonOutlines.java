/*
 * Draws the edges of a Polygons object in black, with scalar coloring turned off, by running that
 * object's mapper input through an edge-extraction filter.
 */
package inf.v3d.obj;

import vtk.vtkExtractEdges;

public class PolygonOutlines extends Object3D {

	private vtkExtractEdges extractEdges_;

	public PolygonOutlines () {
		extractEdges_ = new vtkExtractEdges();
		polyDataMapper_.SetInputConnection(extractEdges_.GetOutputPort());
		polyDataMapper_.SetScalarVisibility(0);
		setColor(0, 0, 0);
	}

	/**
	 * Reads the data that the given Polygons object's mapper currently takes as input.
	 */
	public void setPolygons (Polygons polygons) {
		extractEdges_.SetInputData(polygons.polyDataMapper_.GetInput());
	}

	public void translate (double x, double y, double z) {
		
	}

}
