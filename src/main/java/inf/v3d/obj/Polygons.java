/*
 * Collects colored polygons one cell at a time. A caller opens a cell with insertNextCell(n) and
 * then supplies exactly n points through insertCellPoint. Each point adds a coordinate, a scalar
 * color value and a cell entry. Two counters enforce that a cell is complete before the next cell
 * starts and before createColors runs. The mapper colors faces by the scalars, over the range that
 * createColors sets.
 */
package inf.v3d.obj;

import inf.common.util.vtk.VtkConvert;

import vtk.vtkCellArray;
import vtk.vtkDoubleArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;

public class Polygons extends Object3D {

	/**
	 * Declared size of the open cell, compared with numPointsInserted_. For example, after
	 * insertNextCell(4) and three points, 3 != 4, so the cell is incomplete.
	 */
	private int currentCellSize_;
	private int numPointsInserted_;

	private vtkPoints points_;
	private vtkPolyData polyData_;
	private vtkCellArray polys_;
	private vtkDoubleArray scalars_;

	public Polygons () {
		points_ = new vtkPoints();
		polyData_ = new vtkPolyData();
		polys_ = new vtkCellArray();
		scalars_ = new vtkDoubleArray();

		polyData_.SetPoints(points_);	
		polyData_.SetPolys(polys_);
		polyData_.GetPointData().SetScalars(scalars_);
		polyDataMapper_.SetInputData(polyData_);

		numPointsInserted_ = 0;
		currentCellSize_ = 0;
	}

	private void checkCellCompleted () {
		if (currentCellSize_ != numPointsInserted_)
			throw new IllegalStateException ("Previous cell was not completely defined");
	}

	/**
	 * Empties points, cells and scalars and zeroes both counters, so a new cell can be started
	 * right away.
	 */
	public void clear () {
		points_.Reset();
		polys_.Reset();
		scalars_.Reset();
		numPointsInserted_ = 0;
		currentCellSize_ = 0;
		polyData_.Modified();
	}

	/**
	 * Throws if the last cell is short of points. Otherwise it sets the color range to the
	 * scalars' min and max (for RunPolygons, -1 to 3).
	 */
	public void createColors () {
		checkCellCompleted();
		polyDataMapper_.SetScalarRange(scalars_.GetRange());
	}

	/**
	 * Each call adds a new point, even if the position repeats one already stored, so neighboring
	 * cells never share point ids.
	 */
	public void insertCellPoint (double x, double y, double z, double color) {
		long id = points_.InsertNextPoint(x, y, z);
		scalars_.InsertNextValue(color);
		polys_.InsertCellPoint(id);
		polyData_.Modified ();
		scalars_.Modified ();
		numPointsInserted_++;
	}

	public void insertCellPoint (double[] point, double color) {
		insertCellPoint (point[0], point[1], point[2], color);
	}

	/**
	 * Rejects cells with fewer than 3 points and refuses to open a cell while the previous one is
	 * incomplete.
	 */
	public void insertNextCell (int numPoints) {
		if (numPoints < 3) throw new IllegalArgumentException ("Number of points must be at least 3");
		checkCellCompleted();
		numPointsInserted_ = 0;
		polys_.InsertNextCell(numPoints);
		currentCellSize_ = numPoints;
	}

	public void setColored (boolean colored) {
		polyDataMapper_.SetScalarVisibility(VtkConvert.convert (colored));
	}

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
