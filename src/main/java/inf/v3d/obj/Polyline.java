/*
 * Builds a connected line from vertices added in order. Each new vertex after the first adds a
 * two-point segment that joins it to the vertex before it. vertexCount_ tracks the number of
 * vertices and gives the ids the segments use. reset clears everything so a new line can be drawn.
 */
package inf.v3d.obj;

import vtk.vtkCellArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;

public class Polyline extends Object3D {

	private vtkCellArray lines_;
	private int vertexCount_;
	private vtkPoints points_;
	private vtkPolyData polyData_;

	public Polyline () {
		lines_ = new vtkCellArray ();
		vertexCount_ = 0;
		points_ = new vtkPoints ();
		polyData_ = new vtkPolyData ();
		
		polyData_.SetLines(lines_);
		polyData_.SetPoints(points_);
		polyDataMapper_.SetInputData(polyData_);
	}

	/**
	 * The first vertex adds no segment. When the third vertex arrives (vertexCount_ = 2), a
	 * segment joins points 1 and 2.
	 */
	public void addVertex (double x, double y, double z) {
		points_.InsertNextPoint(x, y, z);
		if (vertexCount_ > 0) {
			lines_.InsertNextCell(2);
			lines_.InsertCellPoint(vertexCount_ - 1);
			lines_.InsertCellPoint(vertexCount_);
			points_.Modified ();
			lines_.Modified();
		}
		vertexCount_++;
	}

	/**
	 * Moves an existing vertex. Any segments connected to it follow, because they refer to the
	 * vertex by id.
	 */
	public void setVertex (int index, double x, double y, double z) {
		if (index >= vertexCount_) throw new ArrayIndexOutOfBoundsException (index);
		points_.SetPoint(index, x, y, z);
		points_.Modified();
	}

	/**
	 * Zeroes the count together with the arrays, so the next addVertex starts a fresh line with no
	 * segment.
	 */
	public void reset () {
		points_.Reset();
		lines_.Reset();
		points_.Modified();
		lines_.Modified();
		vertexCount_ = 0;
	}

	public void translate (double xOff, double yOff, double zOff) {
		long numVertexes = points_.GetNumberOfPoints();
		for (int i = 0; i < numVertexes; i++) {
			double[] vertex = points_.GetPoint(i);
			vertex[0] += xOff;
			vertex[1] += yOff;
			vertex[2] += zOff;
			points_.SetPoint(i, vertex);
		}
		points_.Modified();
	}

}
