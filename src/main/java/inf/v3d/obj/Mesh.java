/*
 * Turns an m by n grid of points into a drawable surface. Coordinates and per-point data values go
 * into a structured grid. A geometry filter converts that grid to polygon data, and the inherited
 * mapper draws it either directly or through a normals filter for smooth shading. Every node (i,
 * j) is stored at point index i + j*m, so setDimensions must size the arrays before any
 * coordinates or data are set.
 */
package inf.v3d.obj;

import inf.common.util.vtk.VtkConvert;

import vtk.vtkDoubleArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;
import vtk.vtkPolyDataNormals;
import vtk.vtkStructuredGrid;
import vtk.vtkStructuredGridGeometryFilter;

public class Mesh extends Object3D {

	/**
	 * Returns the polygon data produced by the geometry filter, which is the same data the mapper
	 * receives.
	 */
	public vtkPolyData getPolyData() {
		return sggf_.GetOutput();
	}

	private vtkDoubleArray doubleArray_;
	private vtkPoints points_;

	private vtkPolyDataNormals polyDataNormals_;
	vtkStructuredGridGeometryFilter sggf_;

	private boolean smooth_;

	private vtkStructuredGrid structuredGrid_;

	/**
	 * Builds the pipeline from points and scalars through the grid, the geometry filter and the
	 * mapper. setSmooth(true) then moves the mapper onto the normals filter, because smooth_
	 * starts out false.
	 */
	public Mesh (int m, int n) {
		doubleArray_ = new vtkDoubleArray ();
		points_ = new vtkPoints ();

		sggf_ = new vtkStructuredGridGeometryFilter ();
		polyDataNormals_ = new vtkPolyDataNormals ();
		structuredGrid_ = new vtkStructuredGrid ();

		doubleArray_.SetNumberOfValues(1);
		structuredGrid_.SetPoints(points_);
		sggf_.SetInputData(structuredGrid_);
		polyDataNormals_.SetInputConnection(sggf_.GetOutputPort());
		polyDataNormals_.SetFeatureAngle(10);
		polyDataMapper_.SetInputConnection(sggf_.GetOutputPort());
		structuredGrid_.GetPointData().SetScalars(doubleArray_);

		setColoringByData(true);
		setSmooth(true);
		setDimensions(m, n);
	}

	/**
	 * Call this after the setData calls. It marks the scalars changed, sets the mapper's color
	 * range to the data's min and max (for RunMesh, roughly -1 to 1), and updates the filter.
	 */
	public void createColors () {
		doubleArray_.Modified();
		polyDataMapper_.SetScalarRange(doubleArray_.GetRange());
		sggf_.Update();
	}

	int getDimensionM () {
		return structuredGrid_.GetDimensions()[0];
	}

	int getDimensionN () {
		return structuredGrid_.GetDimensions()[1];
	}

	/**
	 * The i index varies fastest. With dimensions 50 by 100, (3, 2) maps to 3 + 2*50 = 103.
	 * Indices outside the grid throw instead of writing past the arrays.
	 */
	private int getIndex (int i, int j) {
		int[] dims = structuredGrid_.GetDimensions();
		if (i < 0 || j < 0 || i >= dims[0] || j >= dims[1])
			throw new ArrayIndexOutOfBoundsException ("Illegal indices: (" + i + ", " + j + ")");
		return i + j * dims[0];
	}

	boolean isColorsByData () {
		return VtkConvert.convert(polyDataMapper_.GetScalarVisibility());
	}

	boolean isSmooth () {
		return smooth_;
	}

	public void setColoringByData (boolean coloringByData) {
		polyDataMapper_.SetScalarVisibility(VtkConvert.convert(coloringByData));
	}

	public void setCoordinates (int i, int j, double x, double y, double z) {
		points_.SetPoint(getIndex(i, j), x, y, z);
		points_.Modified();
	}

	public void setCoordinates (int i, int j, double[] c) {
		points_.SetPoint(getIndex(i, j), c);
		points_.Modified();
	}

	public void setData (int i, int j, double data) {
		doubleArray_.SetValue(getIndex(i, j), data);
	}

	/**
	 * Resizes both the point array and the scalar array to m*n entries, so they always match the
	 * grid's node count.
	 */
	public void setDimensions (int m, int n) {
		if (m < 2 || n < 2) throw new IllegalArgumentException ("Dimensions must be at least two");
		sggf_.SetExtent(0, m, 0, n, 0, 0);
		structuredGrid_.SetDimensions(m, n, 1);
		points_.SetNumberOfPoints(m * n);
		doubleArray_.SetNumberOfTuples(m * n);
	}
	
	/**
	 * Rewires the mapper only when the flag actually changes. Smooth mode reads from the normals
	 * filter, which uses a feature angle of 10.
	 */
	public void setSmooth (boolean smooth) {
		if (smooth != smooth_) {
			if (smooth) polyDataMapper_.SetInputConnection(polyDataNormals_.GetOutputPort());
			else polyDataMapper_.SetInputConnection(sggf_.GetOutputPort());
			smooth_ = smooth;
		}
	}

	/**
	 * Shifts every grid point by the offset, writes it back, and marks the points modified once at
	 * the end.
	 */
	public void translate (double xOff, double yOff, double zOff) {
		long numPoints = points_.GetNumberOfPoints();
		for (int i = 0; i < numPoints; i++) {
			double[] point = points_.GetPoint(i);
			point[0] += xOff;
			point[1] += yOff;
			point[2] += zOff;
			points_.SetPoint(i, point);
		}
		points_.Modified();
	}

}
