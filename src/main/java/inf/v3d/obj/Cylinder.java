/*
 * Draws a capped, 25-sided tube around the segment held by a VTK line source, so the tube's axis
 * runs from point1 to point2. The endpoints live only in the line source, which the getters read
 * back and translate rewrites; the radius lives only in the tube filter.
 */
package inf.v3d.obj;

import vtk.vtkLineSource;
import vtk.vtkTubeFilter;

public class Cylinder extends Object3D {

	// create a cylinder by joining a line with a tube filter
	private vtkLineSource lineSource_ = new vtkLineSource();
	private vtkTubeFilter tubeFilter_ = new vtkTubeFilter();
	
	public Cylinder(double x1, double y1, double z1,
			double x2, double y2, double z2) {
		tubeFilter_.SetInputConnection(lineSource_.GetOutputPort());
		polyDataMapper_.SetInputConnection(tubeFilter_.GetOutputPort());
		setPoint1(x1, y1, z1);
		setPoint2(x2, y2, z2);
		tubeFilter_.SetNumberOfSides(25);
		tubeFilter_.CappingOn();
	}

	public Cylinder(double[] point1, double[] point2) {
		this(point1[0], point1[1], point1[2], 
				point2[0], point2[1], point2[2]);
	}

	double getX1() {
		return lineSource_.GetPoint1()[0];
	}

	double getX2() {
		return lineSource_.GetPoint2()[0];
	}
	
	double getY1() {
		return lineSource_.GetPoint1()[1];
	}

	double getY2() {
		return lineSource_.GetPoint2()[1];
	}
	
	double getZ1() {
		return lineSource_.GetPoint1()[2];
	}

	double getZ2() {
		return lineSource_.GetPoint2()[2];
	}

	public void setPoint1(double x1, double y1, double z1) {
		lineSource_.SetPoint1(x1, y1, z1);
		// Modified makes the pipeline rebuild the tube from the new endpoint.
		lineSource_.Modified();
	}

	public void setPoint2(double x2, double y2, double z2) {
		lineSource_.SetPoint2(x2, y2, z2);
		lineSource_.Modified();
	}

	public void setRadius(double radius) {
		tubeFilter_.SetRadius(radius);
		tubeFilter_.Modified();
	}
	
	public double getRadius() {
		// Returns the value last given to setRadius, or the filter's own default if none was
		// given.
		return tubeFilter_.GetRadius();
	}

	@Override
	public void translate(double dx, double dy, double dz) {
		// Both ends move by the same offset, so length and direction are kept.
		double[] p1 = lineSource_.GetPoint1();
		double[] p2 = lineSource_.GetPoint2();
		p1[0] += dx;
		p1[1] += dy;
		p1[2] += dz;
		p2[0] += dx;
		p2[1] += dy;
		p2[2] += dz;
		lineSource_.SetPoint1(p1);
		lineSource_.SetPoint2(p2);
	}
	
}
