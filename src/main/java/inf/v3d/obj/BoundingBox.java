/*
 * Draws a black outline of another object's bounds by feeding that object's mapper input through a
 * VTK outline filter; translate is left empty.
 */
package inf.v3d.obj;

import vtk.vtkOutlineFilter;

public class BoundingBox extends Object3D {

	private vtkOutlineFilter outlineFilter_ = new vtkOutlineFilter(); 
	
	public BoundingBox(Object3D object3D) {
		outlineFilter_.SetInputConnection(object3D.getActor().GetMapper().GetInputConnection(0, 0));
		polyDataMapper_.SetInputConnection(outlineFilter_.GetOutputPort());
		actor_.GetProperty().SetColor(0, 0, 0);
	}

	@Override
	public void translate(double dx, double dy, double dz) {
		
	}

}
