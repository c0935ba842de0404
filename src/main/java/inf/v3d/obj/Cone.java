/*
 * Cone placed by an anchor point center_, a unit direction_, a height and a base radius, all
 * handed to a VTK cone source by update after every change.
 */
package inf.v3d.obj;

import vtk.vtkConeSource;

public class Cone extends Object3D {
	
	private vtkConeSource coneSource_ = new vtkConeSource();
	private double height_ = 1.0;
	private double radius_ = 0.5;
	private Vector3D center_ = new Vector3D();
	private Vector3D direction_ = new Vector3D();

	public Cone() {
		this(0, 0, 0);
	}
	
	public Cone(double x, double y, double z) {
		polyDataMapper_.SetInputConnection(coneSource_.GetOutputPort());
		coneSource_.SetResolution(40);
		setCenter(x, y, z);
		setDirection(0, 1, 0);
		update();
	}
	
	public void setCenter(double x, double y, double z) {
		center_.setCoordinates(x, y, z);
		update();
	}
	
	public void setDirection(double x, double y, double z) {
		// Only the normalized direction is kept, so the length of the given vector does not affect
		// the cone.
		direction_ = new Vector3D(x, y, z).unit();
		update();
	}
	
	public void setHeight(double height) {
		height_ = height;
		update();
	}
	
	public void setRadius(double radius) {
		radius_ = radius;
		update();
	}
	
	@Override
	public void translate(double dx, double dy, double dz) {
		center_.translate(dx, dy, dz);
		update();
	}
	
	private void update() {
		// The source center is shifted half a height along direction_, so center_ is an end of the
		// axis, not its middle: center (0,0,0), direction (0,1,0) and height 1 give a source
		// center of (0,0.5,0).
		Vector3D coneCenter = center_.add(0.5 * height_, direction_);
		coneSource_.SetRadius(radius_);
		coneSource_.SetHeight(height_);
		coneSource_.SetCenter(coneCenter.toArray());
		coneSource_.SetDirection(direction_.toArray());
		coneSource_.Modified();
	}

}
