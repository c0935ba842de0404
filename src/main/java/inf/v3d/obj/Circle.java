/*
 * Draws a circle as a closed polyline in the plane z = center z, sampled at RES-1 = 49 points. The
 * point array and one 50-index line cell are built once in the constructor. After that, update
 * only rewrites point coordinates, and setCenter and setRadius skip it when nothing changes.
 */
package inf.v3d.obj;

import vtk.vtkCellArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;

public class Circle extends Object3D {

	private static final int RES = 50;
	
	private double radius_;
	private double[] center_;
	private vtkCellArray lines_ = new vtkCellArray();
	private vtkPoints points_ = new vtkPoints();
	private vtkPolyData polyData_ = new vtkPolyData();

	public Circle(double radius) {
		super();
		radius_ = 1;
		center_ = new double[3];
		center_[0] = 0;
		center_[1] = 0;
		center_[2] = 0;

		radius_ = radius;
		points_.SetNumberOfPoints(RES-1);
		// The cell lists all 49 point ids and then id 0 again, which closes the loop.
		lines_.InsertNextCell(RES);
		for (int j=0;j<RES-1;j++) {
			lines_.InsertCellPoint(j);
		}
	    lines_.InsertCellPoint(0);
		polyData_.SetLines(lines_);
		polyData_.SetPoints(points_);
		polyDataMapper_.SetInputData(polyData_);
		update();
	}
	
	public void setCenter(double x, double y, double z) {
		if (x != center_[0] || y != center_[1] || z != center_[2]) {
			center_[0] = x;
			center_[1] = y;
			center_[2] = z;
			update();
		}
	}
	
	public double[] getCenter() throws CloneNotSupportedException {
		return (double[])center_.clone();
	}

	public void setRadius(double radius) {
		if (radius != radius_) {
			radius_ = radius;
			update();
		}
	}
	
	public double getRadius() {
		return radius_;
	}
	
	private void update() {
		// Point j sits at angle j·2π/49, so point 48 falls just short of 2π and the closing
		// segment back to point 0 spans the last step.
		double stepAngle = 2 * Math.PI / (RES-1);
		for (int j=0; j<RES-1; j++) {
			double x = center_[0] + radius_ * Math.cos(j * stepAngle);
			double y = center_[1] + radius_ * Math.sin(j * stepAngle);
			double z = center_[2];
			points_.SetPoint(j, x, y, z);
		}
		// Modified marks the points as changed so the pipeline redraws them.
		points_.Modified();
	}

	@Override
	public void translate(double dx, double dy, double dz) {
		center_[0] += dx;
		center_[1] += dy;
		center_[2] += dz;
		update();
	}

}
