package inf.common.vtk.plot;

import vtk.vtkCellArray;
import vtk.vtkDataArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;

/**
 * A <tt>Plot1D</tt> is a 1D plotter. 1D plotter is a curve plotter.
 */
public class Plot1D extends Plot {

	/**
	 * An adapter class for {@link inf.common.vtk.plot.Map1D}.
	 */
	private class Map1DAdapter implements GMap1D {

		//-- Map1DAdapter
		private Map1D map1D_;

		public Map1DAdapter(Map1D map1D) {
			map1D_ = map1D;
		}

		// @see inf.common.vtk.plot.GMap1D#evaluate(double, double[],
		// double[], double[][], double[][][])
		public void evaluate(double t, double[] point, double[] scalars,
				double[][] vectors, double[][][] tensors) {
			// Vectors and tensors are left untouched, since the counts below report none.
			map1D_.evaluate(t, point, scalars);
		}

		// @see inf.common.vtk.plot.GMap#getScalarsCount()
		public int getScalarsCount() {
			return map1D_.getValuesCount();
		}

		// @see inf.common.vtk.plot.GMap#getTensorsCount()
		public int getTensorsCount() {
			return 0;
		}

		// @see inf.common.vtk.plot.GMap#getVectorsCount()
		public int getVectorsCount() {
			return 0;
		}
	}

	//-- Plot1D
	private double dt_;

	private double tmax_ = 1;

	private double tmin_ = -1;

	/**
	 * Computes dt_ from the defaults: (1 - (-1)) / 10 = 0.2.
	 */
	public Plot1D() {
		update();
	}

	/**
	 * Appends a plot to <tt>polyData</tt>.
	 *
	 * @param map
	 *            supplies map
	 * @param polyData
	 *            PolyData where new data is appended
	 * @param scalarDAs
	 *            scalar <tt>vtkDataArray</tt>s where new scalar data are appended
	 * @param vectorDAs
	 *            vector <tt>vtkDataArray</tt>s where new vector data are appended
	 * @param tensorDAs
	 *            tensor <tt>vtkDataArray</tt>s where new tensor data are appended
	 * @param nextId
	 *            first point id
	 * @return next point id
	 */
	public int appendPlot(GMap1D map, vtkPolyData polyData,
			vtkDataArray[] scalarDAs, vtkDataArray[] vectorDAs,
			vtkDataArray[] tensorDAs, int nextId) {

		// The poly data must already hold points and a line cell array; new data is appended to
		// them.
		vtkPoints points = polyData.GetPoints();
		vtkCellArray lines = polyData.GetLines();

		allocate(map);

		// One polyline with resolution + 1 points, so both ends of the domain are included.
		lines.InsertNextCell(getResolution() + 1);

		for (int i = 0, id = 0; i < getResolution() + 1; i++) {
			// t is computed from i rather than summed step by step, so rounding does not
			// accumulate; with the defaults t runs -1, -0.8, ... up to 1.
			double t = tmin_ + i * dt_;

			// Ids continue from nextId, so several curves can share one poly data and its data
			// arrays.
			id = nextId + i;
			map.evaluate(t, point_, scalars_, vectors_, tensors_);

			points.InsertPoint(id, point_);
			lines.InsertCellPoint(nextId + i);

			insertScalars(id, scalars_, scalarDAs);
			insertVectors(id, vectors_, vectorDAs);
			insertTensors(id, tensors_, tensorDAs);
		}

		modified(polyData, scalarDAs, vectorDAs, tensorDAs);

		// The next free id; e.g. nextId 0 with resolution 10 returns 11.
		return nextId + getResolution() + 1;
	}

	/**
	 * Appends a plot to <tt>polyData</tt>.
	 *
	 * @param map
	 *            supplies map
	 * @param polyData
	 *            PolyData where new data is appended
	 * @param data
	 *            scalar <tt>vtkDataArray</tt>s where new scalar data are appended
	 * @param nextId
	 *            first point id
	 * @return next point id
	 */
	public int appendPlot(Map1D map, vtkPolyData polyData, vtkDataArray[] data, int nextId) {
		// The adapter reports no vectors or tensors, so no vector or tensor arrays are passed.
		return appendPlot(new Map1DAdapter(map), polyData, data, null, null, nextId);
	}

	/**
	 * Sets plot domain <tt>[tmin, tmax]</tt>.
	 *
	 * @param tmin
	 *            interval minimum
	 * @param tmax
	 *            interval maximum
	 */
	public void setPlotDomain(double tmin, double tmax) {
		// tmin is not required to be below tmax; a reversed domain gives a negative dt_ and the
		// curve is traced from tmin downwards.
		tmin_ = tmin;
		tmax_ = tmax;
		update();
	}

	/* (non-Javadoc)
	 * @see inf.common.vtk.plot.Plot#update()
	 */
	protected void update() {
		// Must be recomputed whenever the domain or the resolution changes.
		dt_ = (tmax_ - tmin_) / getResolution();
	}
}
