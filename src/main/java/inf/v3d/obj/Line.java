/*
 * Draws a straight segment through a VTK line source, which holds the only copy of the endpoints.
 * The getters read the endpoints back from it, and the setters and translate write them there. The
 * Vector3D overloads only unpack coordinates into the double versions.
 */
package inf.v3d.obj;

import vtk.vtkLineSource;

public class Line extends Object3D {

	private vtkLineSource lineSource_ = new vtkLineSource();
	
	public Line(double x1, double y1, double z1,
			double x2, double y2, double z2) {
		polyDataMapper_.SetInputConnection(lineSource_.GetOutputPort());
		setPoint1(x1, y1, z1);
		setPoint2(x2, y2, z2);
	}
	
	Line(Vector3D point1, Vector3D point2) {
		this(point1.getXCoordinate(), point1.getYCoordinate(), point1.getZCoordinate(),
				point2.getXCoordinate(), point2.getYCoordinate(), point2.getZCoordinate());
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
	}

	void setPoint1(Vector3D point1) {
		setPoint1(point1.getXCoordinate(), point1.getYCoordinate(), point1.getZCoordinate());
	}

	void setPoint2(Vector3D point2) {
		setPoint2(point2.getXCoordinate(), point2.getYCoordinate(), point2.getZCoordinate());
	}
	
	public void setPoint2(double x2, double y2, double z2) {
		lineSource_.SetPoint2(x2, y2, z2);
	}

	@Override
	public void translate(double dx, double dy, double dz) {
		// Both endpoints shift by the same offset, keeping the segment's length and direction.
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
		// Modified runs once, after both endpoints are written, marking the source as changed so
		// the segment is redrawn in its new place.
		lineSource_.Modified();
	}
}
