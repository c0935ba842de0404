/*
 * Draws an arrow from point1 to point2 by pushing a VTK unit arrow through a homogeneous transform
 * whose matrix is rebuilt by update. Every setter and translate store their input and call update,
 * and the transform reads matrix4x4_, so rewriting that matrix is what moves and scales the arrow.
 */
package inf.v3d.obj;

import vtk.vtkArrowSource;
import vtk.vtkMatrix4x4;
import vtk.vtkMatrixToHomogeneousTransform;
import vtk.vtkTransformPolyDataFilter;

public class Arrow extends Object3D {

	private vtkArrowSource arrowSource_ = new vtkArrowSource();
	private vtkMatrix4x4 matrix4x4_ = new vtkMatrix4x4();
	private Vector3D point1_ = new Vector3D();
	private Vector3D point2_ = new Vector3D();
	private double radius_ = 1.0;
	
	public Arrow() {
		vtkTransformPolyDataFilter transformFilter = new vtkTransformPolyDataFilter();
		vtkMatrixToHomogeneousTransform transform = new vtkMatrixToHomogeneousTransform();
		arrowSource_.SetTipResolution(15);
		arrowSource_.SetShaftResolution(15);
		transform.SetInput(matrix4x4_);
		transformFilter.SetTransform(transform);
		transformFilter.SetInputConnection(arrowSource_.GetOutputPort());
		polyDataMapper_.SetInputConnection(transformFilter.GetOutputPort());
		// Shaft 1.0 and tip 2.5 are in the arrow's own units; update scales both by radius_, so
		// the default 0.03 gives a shaft of 0.03 and a tip of 0.075.
		arrowSource_.SetShaftRadius(1.0);
		arrowSource_.SetTipRadius(2.5);
		setRadius(0.03);
		setPoint1(0, 0, 0);
		setPoint2(1, 0, 0);
	}
	
	public Arrow(double x1, double y1, double z1, double x2, double y2, double z2) {
		this();
		setPoint1(x1, y1, z1);
		setPoint2(x2, y2, z2);
	}

	public Arrow(double[] point1, double[] point2) {
		this();
		setPoint1(point1);
		setPoint2(point2);
	}

	public void setPoint1(double x1, double y1, double z1) {
		point1_.setCoordinates(x1, y1, z1);
		update();
	}

	public void setPoint1(double[] point1) {
		setPoint1(point1[0], point1[1], point1[2]);
	}

	public void setPoint2(double x2, double y2, double z2) {
		point2_.setCoordinates(x2, y2, z2);
		update();
	}

	public void setPoint2(double[] point2) {
		setPoint2(point2[0], point2[1], point2[2]);
	}

	public void setRadius(double radius) {
		radius_ = radius;
		update();
	}

	public void translate(double dx, double dy, double dz) {
		point1_.translate(dx, dy, dz);
		point2_.translate(dx, dy, dz);
		update();
	}

	private void update() {	
		double[][] mat = Extrusion.computeTransformationMatrix(point1_.toArray(), point2_.toArray());
		double length = point2_.add(-1, point1_).norm2();
		// Matrix column j is row j of mat; column 0 is scaled by the length and columns 1 and 2 by
		// radius_. E.g. point1 (0,0,0), point2 (2,0,0), radius 0.03 give mat as identity and a
		// diagonal of 2, 0.03, 0.03.
		if (mat != null) {
			for (int i=0; i<3; i++) {
				for (int j=0; j<3; j++) {
					double factor = j==0? length : radius_;
					matrix4x4_.SetElement(i, j, factor * mat[j][i]);	
				}	
			}
		} else {
			// Ends closer than Extrusion's TINY give no direction, so the arrow keeps its unit
			// size and x orientation.
			matrix4x4_.Identity();
		}
		// The translation column puts the arrow's tail at point1.
		matrix4x4_.SetElement(0, 3, point1_.getXCoordinate());
		matrix4x4_.SetElement(1, 3, point1_.getYCoordinate());
		matrix4x4_.SetElement(2, 3, point1_.getZCoordinate());
	}

}
