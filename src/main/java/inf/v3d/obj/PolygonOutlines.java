package inf.v3d.obj;

import vtk.vtkExtractEdges;

public class PolygonOutlines extends Object3D {

	private vtkExtractEdges extractEdges_;

	public PolygonOutlines () {
		extractEdges_ = new vtkExtractEdges();
		polyDataMapper_.SetInput(extractEdges_.GetOutput());
		polyDataMapper_.SetScalarVisibility(0);
		setColor(0, 0, 0);
	}

	public void setPolygons (Polygons polygons) {
		extractEdges_.SetInput(polygons.polyDataMapper_.GetInput());
	}

	public void translate (double x, double y, double z) {
		
	}

}
