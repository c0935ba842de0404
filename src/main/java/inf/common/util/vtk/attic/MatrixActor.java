package inf.common.util.vtk.attic;

import inf.common.timer.Timer;

import vtk.vtkActor;
import vtk.vtkCellArray;
import vtk.vtkDataSetMapper;
import vtk.vtkDoubleArray;
import vtk.vtkOutlineFilter;
import vtk.vtkPlaneSource;
import vtk.vtkPoints;
import vtk.vtkPolyDataMapper;
import vtk.vtkRenderer;
import vtk.vtkUnstructuredGrid;

/**
 * Graphical representation of a matrix.
 */
public class MatrixActor {

	/**
	 * An interface for matrix supplier. Methods of this interface has to be
	 * consistent (e.g. <tt>getElement(i,j)</tt> returns an element from
	 * <tt>i</tt>-th row and <tt>j</tt>-th column.
	 */
	public static interface MatrixI {

		int getColumnCount();

		double getElement(int i, int j);

		int getRowCount();
	}

	/**
	 * A matrix interface implementation around a 2D array.
	 */
	private static class ArrayMatrixI implements MatrixI {

		//-- ArrayMatrixI
		private double[][] array_;

		public ArrayMatrixI(double[][] array) {
			array_ = array;
		}

		// @see inf.common.util.vtk.attic.MatrixActor.MatrixI#getColumnCount()
		public int getColumnCount() {
			// The column count comes from the first row, so an empty array fails here and all rows
			// are expected to be as long as row 0.
			return array_[0].length;
		}

		// @see inf.common.util.vtk.attic.MatrixActor.MatrixI#getElement(int, int)
		public double getElement(int i, int j) {
			return array_[i][j];
		}

		// @see inf.common.util.vtk.attic.MatrixActor.MatrixI#getRowCount()
		public int getRowCount() {
			return array_.length;
		}
	}

	private final static double SIZE_XY = 1;

	private final static double SIZE_Z = 0.5;

	private boolean absoluteValues_ = true;

	private vtkActor boxActor_ = new vtkActor();

	private MatrixI data_;

	private vtkActor groundActor_ = new vtkActor();

	private vtkPlaneSource groundPS_ = new vtkPlaneSource();

	private vtkActor mtxActor_ = new vtkActor();

	private vtkCellArray mtxCA_ = new vtkCellArray();

	private vtkDoubleArray mtxDA_ = new vtkDoubleArray();

	private vtkDataSetMapper mtxM_ = new vtkDataSetMapper();

	private vtkPoints mtxPs_ = new vtkPoints();

	private vtkUnstructuredGrid mtxUG_ = new vtkUnstructuredGrid();

	private double[] range_;

	private double scale_ = 1;

	//-- MatrixActor
	public MatrixActor() {

		vtkOutlineFilter boxOF = new vtkOutlineFilter();
		vtkPolyDataMapper boxM = new vtkPolyDataMapper();
		vtkPolyDataMapper groundPDM = new vtkPolyDataMapper();

		mtxUG_.SetPoints(mtxPs_);
		mtxUG_.GetCellData().SetScalars(mtxDA_);

		mtxM_.SetInputData(mtxUG_);

		mtxActor_.SetMapper(mtxM_);

		// The outline draws the bounding box of the same grid the bars are built from.
		boxOF.SetInputData(mtxUG_);
		boxM.SetInputConnection(boxOF.GetOutputPort());

		boxActor_.SetMapper(boxM);
		boxActor_.GetProperty().SetColor(0, 0, 0);

		groundPS_.SetXResolution(1);
		groundPS_.SetYResolution(1);

		groundPDM.SetInputConnection(groundPS_.GetOutputPort());
		groundActor_.SetMapper(groundPDM);
		groundActor_.GetProperty().SetAmbient(1);
		groundActor_.GetProperty().SetOpacity(0.75);
	}

	/**
	 * Adds this matrix actor to the renderer.
	 *
	 * @param renderer
	 *            <tt>vtkRenderer</tt> of a <tt>vtkPanel</tt>
	 */
	public void addToRenderer(vtkRenderer renderer) {
		renderer.AddActor(mtxActor_);
		renderer.AddActor(boxActor_);
		renderer.AddActor(groundActor_);
	}

	/**
	 * Sets matrix data. The same as calling <code>setData(new ArrayMatrixI(ds))</code>.
	 */
	public void setData(double[][] ds) {
		data_ = new ArrayMatrixI(ds);
	}

	/**
	 * Sets matrix data.
	 */
	public void setData(MatrixI data) {
		data_ = data;
	}

	/**
	 * Updates matrix graphical representation.
	 */
	public void update() {
		// data_ has to be set by setData before the first update.
		int m = data_.getRowCount();
		int n = data_.getColumnCount();
		// Cell size chosen so the longer matrix side spans SIZE_XY; e.g. 4 rows and 2 columns give
		// d = 0.25, a grid of 1 by 0.5.
		double d = SIZE_XY / Math.max(m, n);
		// Each bar is widened by dd on every side, so its base is d * (2 * scale_ - 1) wide;
		// scale_ 1 gives dd 0 and touching bars, scale_ 2 with d 0.25 gives dd 0.25 and a 0.75
		// wide base.
		double dd = d * scale_ - d;
		int id = 0;
		double[] scale = { 1, 1, 1 };

		double val;

		Timer.getInstance().start("Update matrix view");

		mtxCA_.Reset();
		mtxPs_.Reset();
		mtxDA_.Reset();

		// The ground plane covers the whole grid, widened by dd like the bars, with rows along x
		// and columns along y.
		groundPS_.SetOrigin(-dd, -dd, 0);
		groundPS_.SetPoint1(m * d + dd, -dd, 0);
		groundPS_.SetPoint2(-dd, n * d + dd, 0);

		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {
				val = data_.getElement(i, j);

				// Zero elements get no bar, so id counts only nonzero elements and keeps the
				// scalar index equal to the cell index.
				if (val != 0.) {
					// Each bar owns eight consecutive points, the four base corners at z 0 and
					// then the four top corners at z val, in VTK voxel order with x varying
					// fastest, then y, then z.
					int id1 = 8 * id;

					if (absoluteValues_) {
						val = Math.abs(val);
					}

					mtxPs_.InsertPoint(id1, i * d - dd, j * d - dd, 0);
					mtxPs_.InsertPoint(id1 + 1, (i + 1) * d + dd, j * d - dd, 0);
					mtxPs_.InsertPoint(id1 + 2, i * d - dd, (j + 1) * d + dd, 0);
					mtxPs_.InsertPoint(id1 + 3, (i + 1) * d + dd, (j + 1) * d + dd, 0);

					mtxPs_.InsertPoint(id1 + 4, i * d - dd, j * d - dd, val);
					mtxPs_.InsertPoint(id1 + 5, (i + 1) * d + dd, j * d - dd, val);
					mtxPs_.InsertPoint(id1 + 6, i * d - dd, (j + 1) * d + dd, val);
					mtxPs_.InsertPoint(id1 + 7, (i + 1) * d + dd, (j + 1) * d + dd, val);

					mtxCA_.InsertNextCell(8);

					for (int k = 0; k < 8; k++) {
						mtxCA_.InsertCellPoint(k + id1);
					}

					mtxDA_.InsertValue(id, val);

					id++;
				}
			}
		}

		// 11 is the VTK voxel cell type
		mtxUG_.SetCells(11, mtxCA_);

		// Points and scalars are refilled in place, so they must be marked modified for the
		// pipeline to re-execute.
		mtxPs_.Modified();
		mtxDA_.Modified();

		range_ = mtxDA_.GetRange();
		// Scales z so the span from the lower of 0 and the minimum up to the maximum equals
		// SIZE_Z; a range of -2 to 8 gives 0.5 / 10 = 0.05.
		scale[2] = SIZE_Z / (range_[1] - Math.min(0, range_[0]));

		// The ground actor is not scaled; it lies at z 0 and is already sized in x and y.
		mtxActor_.SetScale(scale);
		boxActor_.SetScale(scale);

		// The colour map spans exactly the values written this update.
		mtxM_.SetScalarRange(range_);

		Timer.getInstance().stop();
	}

	/**
	 * Accessor method.
	 */
	public boolean isAbsoluteValues() {
		return absoluteValues_;
	}

	/**
	 * Accessor method.
	 */
	public void setAbsoluteValues(boolean absoluteValues) {
		absoluteValues_ = absoluteValues;
	}

	/**
	 * Accessor method.
	 */
	public vtkActor getBoxActor() {
		return boxActor_;
	}

	/**
	 * Accessor method.
	 */
	public vtkActor getGroundActor() {
		return groundActor_;
	}

	/**
	 * Accessor method.
	 */
	public vtkActor getMtxActor() {
		return mtxActor_;
	}

	/**
	 * Sets the factor by which the base of each matrix element bar is enlarged.
	 */
	public void setScale(double scale) {
		scale_ = scale;
	}
}
