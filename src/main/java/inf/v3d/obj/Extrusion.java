package inf.v3d.obj;

import vtk.vtkCellArray;
import vtk.vtkLinearExtrusionFilter;
import vtk.vtkMatrix4x4;
import vtk.vtkMatrixToHomogeneousTransform;
import vtk.vtkPoints;
import vtk.vtkPolyData;
import vtk.vtkTransformPolyDataFilter;

/**
 * Represents the extrusion of a 2D shape, which is defined by a sequence of
 * points in a vertical plane. The extruded volume is defined by an extrusion
 * axis, which may be freely set. The schematical procedure for the extrusion
 * is as follows: <ol> <li>A plane $\Pi_1$ is created that is normal to the
 * extrusion axis.</li> <li>The shape is defined inside plane $\Pi_1$.</li>
 * <li>The plane $\Pi_1$ is successively translated along the extrusion axis
 * until reaching plane $\Pi_2$.</li> </ol>
 * <p>
 * The resulting shape is thus the union of the original shape on plane $\Pi_1$
 * and its translated copies up to plane $\Pi_2$.
 * 
 */
public class Extrusion extends Object3D {

	/**
	 * Axis lengths and xy-projections below this are treated as zero.
	 */
	private static final double TINY = 1e-7;
	
	private boolean closed_ = true;
	private vtkLinearExtrusionFilter linearExtrusionFilter_ = new vtkLinearExtrusionFilter();
	private vtkCellArray lines_ = new vtkCellArray();
	private vtkMatrix4x4 matrix4x4_ = new vtkMatrix4x4();
	// the axis line along which the outline should be extruded
	private Vector3D point1_ = new Vector3D(); 
	private Vector3D point2_ = new Vector3D();
	private vtkPoints points_ = new vtkPoints();
	private vtkPolyData polyData_ = new vtkPolyData();
	
	/**
	 * Returns rows forming an orthonormal frame: row 0 is the unit direction, and rows 1 and 2 are
	 * perpendicular to it. Returns null when the points are closer than TINY. Example: origin to
	 * (3,4,0) gives rows (0.6,0.8,0), (-0.8,0.6,0), (0,0,1).
	 */
	static double[][] computeTransformationMatrix(double[] point1, double[] point2) {
		double[][] mat = new double[3][3];
		
		double rx = point2[0] - point1[0],
			ry = point2[1] - point1[1],
			rz = point2[2] - point1[2];
		double r = Math.sqrt(rx * rx + ry * ry + rz * rz);
		
		if (r < TINY) 
			return null;
		else {
			rx /= r; ry /= r; rz /= r;
			double s = Math.sqrt(rx * rx + ry * ry);
			// Near the z axis, row 1 would divide by about zero. A fixed frame is used instead:
			// row 0 is (0,0,sgn), y is kept, and row 2 is (-sgn,0,0).
			if (s <= TINY) {
				double sgn;
				if (rz<0) 
					sgn = -1.0;
				else 
					sgn = 1.0;
				mat[0][0] = 0.0;
				mat[0][1] = 0.0;
				mat[0][2] = sgn;
				mat[1][0] = 0.0;
				mat[1][1] = 1.0;
				mat[1][2] = 0.0;
				mat[2][0] = -sgn;
				mat[2][1] = 0.0;
				mat[2][2] = 0.0;
			} else {
				mat[0][0] = rx;
				mat[0][1] = ry;
				mat[0][2] = rz;
				mat[1][0] = -ry / s;
				mat[1][1] = rx / s;
				mat[1][2] = 0.0;
				mat[2][0] = -rx * rz / s;
				mat[2][1] = -ry * rz / s;
				// Row 2 equals row 0 crossed with row 1, so the frame stays right-handed.
				mat[2][2] = s;
			}
		}
		return mat;
	}

	/**
	 * Pipeline: outline lines in the local frame, then the matrix transform, then extrusion along
	 * a vector. Capping is off, so only the side surface is produced.
	 */
	public Extrusion() {
		vtkTransformPolyDataFilter transformFilter = new vtkTransformPolyDataFilter();
		vtkMatrixToHomogeneousTransform transform = new vtkMatrixToHomogeneousTransform();
		transform.SetInput(matrix4x4_);
		transformFilter.SetTransform(transform);
		polyData_.SetLines(lines_);
		polyData_.SetPoints(points_);
		transformFilter.SetInputData(polyData_);
		linearExtrusionFilter_.CappingOff();
		linearExtrusionFilter_.SetInputConnection(transformFilter.GetOutputPort());
		linearExtrusionFilter_.SetExtrusionTypeToVectorExtrusion();
		polyDataMapper_.SetInputConnection(linearExtrusionFilter_.GetOutputPort());
	}

	/**
	 * Read only by the next setOutline call.
	 */
	public void setClosed(boolean closed) {
		closed_ = closed;
	}
	
	/**
	 * Each pair (u,v) becomes local (0,u,v). Because the transform maps local x to the axis, the
	 * outline lies in the plane through point1 normal to the axis. An open outline has length-1
	 * segments; a closed one adds last-to-first.
	 */
	public void setOutline(double[][] points) {
		// set the outline points and lines
		points_.Reset();
		lines_.Reset();
		for (int i=0; i<points.length; i++) {
			points_.InsertNextPoint(0.0, points[i][0], points[i][1]); 
		}
		for (int i=0; i<points.length-1; i++) {
			lines_.InsertNextCell(2);
			lines_.InsertCellPoint(i);
			lines_.InsertCellPoint(i+1);
		}
		if (closed_) {
			lines_.InsertNextCell(2);
			lines_.InsertCellPoint(points.length-1);
			lines_.InsertCellPoint(0);
		}
	}
	
	public void setPoint1(double x1, double y1, double z1) {
		point1_.setCoordinates(x1, y1, z1);
		update();
	}

	public void setPoint2(double x2, double y2, double z2) {
		point2_.setCoordinates(x2, y2, z2);
		update();
	}

	@Override
	public void translate(double dx, double dy, double dz) {
		point1_.translate(dx, dy, dz);
		point2_.translate(dx, dy, dz);
		update();
	}
	
	private void update() {
		// modify the matrix that transforms the x axis into the axis direction,
		// and set the extrusion vector from the two axis points
		double[][] mat = computeTransformationMatrix(point1_.toArray(), point2_.toArray());
		if (mat != null) {
			for (int i=0; i<3; i++) {
				for (int j=0; j<3; j++) {
					// Transposed, so column j of the matrix is row j of mat and local x maps to
					// the axis direction.
					matrix4x4_.SetElement(i, j, mat[j][i]);	
				}	
			}
		} else {
			matrix4x4_.Identity();
		}
		// Local origin goes to point1; this is set after the 3x3 so that it survives Identity.
		matrix4x4_.SetElement(0, 3, point1_.getXCoordinate());
		matrix4x4_.SetElement(1, 3, point1_.getYCoordinate());
		matrix4x4_.SetElement(2, 3, point1_.getZCoordinate());
		// The full axis vector sweeps the outline from the plane at point1 to the plane at point2.
		linearExtrusionFilter_.SetVector(point2_.add(-1, point1_).toArray());
	}

}
