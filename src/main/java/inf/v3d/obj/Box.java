/*
 * Axis-aligned box spanning from the vertex (x_, y_, z_) by the sizes sx_, sy_, sz_, a unit cube
 * by default; every setter and translate rewrite the cube source bounds through update.
 */
package inf.v3d.obj;

import vtk.vtkCubeSource;

public class Box extends Object3D {
	
	private vtkCubeSource cubeSource_ = new vtkCubeSource();
	
	private double x_, y_, z_,
		sx_, sy_, sz_;
	
	public Box() {
		this(0, 0, 0);
	}
	
	public Box(double x, double y, double z) {
		polyDataMapper_.SetInputConnection(cubeSource_.GetOutputPort());
		x_ = x; y_ = y; z_ = z;
		sx_ = 1; sy_ = 1; sz_ = 1;
		update();
	}
	
	public void setSize(double sx, double sy, double sz) {
		sx_ = sx; sy_ = sy; sz_ = sz;
		update();
	}
	
	public void setVertex(double x, double y, double z) {
		x_ = x; y_ = y; z_ = z;
		update();
	}
	
	@Override
	public void translate(double dx, double dy, double dz) {
		x_ += dx;
		y_ += dy;
		z_ += dz;
		update();
	}
	
	private void update() {
		// Example: vertex (1, 2, 3) with unit size gives bounds x 1..2, y 2..3, z 3..4.
		cubeSource_.SetBounds(x_, x_ + sx_, y_, y_ + sy_, z_, z_ + sz_);
		cubeSource_.Modified();
	}

}
