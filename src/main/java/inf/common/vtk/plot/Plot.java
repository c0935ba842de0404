/*
 * Base class for plotters, holding reusable evaluation buffers and helpers that fill VTK data
 * arrays. A subclass calls allocate(map), then evaluates each sample into point_, scalars_,
 * vectors_ and tensors_, copies them with the insert methods, and ends with modified().
 * setResolution() calls the overridable update() so subclasses can recompute values derived from
 * the resolution.
 */
package inf.common.vtk.plot;

import vtk.vtkDataArray;
import vtk.vtkPolyData;

/**
 * A <tt>Plot</tt> is the super class for all plotters.
 *
 *
 * @see inf.common.vtk.plot.Plot1D
 */
public abstract class Plot {

	protected double[] point_ = new double[3];

	private int resolution_ = 10;

	protected double[] scalars_;

	protected double[][][] tensors_;

	protected boolean updateData_ = true;

	protected boolean updateGeometry_ = true;

	protected boolean updateTopology_ = true;

	protected double[][] vectors_;

	//-- Plot
	protected void allocate(GMap map) {

		// Buffers only grow. They are replaced when null or shorter than the map needs, so a later
		// map with fewer values reuses the longer array. For example, a length-3 scalars_ stays as
		// it is for a map of 2. Vectors get 3 components and tensors 3x3.
		if (scalars_ == null || scalars_.length < map.getScalarsCount()) {
			scalars_ = new double[map.getScalarsCount()];
		}

		if (vectors_ == null || vectors_.length < map.getVectorsCount()) {
			vectors_ = new double[map.getVectorsCount()][3];
		}

		if (tensors_ == null || tensors_.length < map.getTensorsCount()) {
			tensors_ = new double[map.getTensorsCount()][3][3];
		}
	}

	private void dataModified(vtkDataArray[] data) {
		// A null array list is allowed; Plot1D passes null for vectors and tensors.
		for (int i = 0; data != null && i < data.length; i++) {
			data[i].Modified();
		}
	}

	/**
	 * Accessor method.
	 */
	public int getResolution() {
		return resolution_;
	}

	protected void insertScalars(int idx, double[] scalars, vtkDataArray[] scalarDAs) {
		// Unlike the vector and tensor helpers, this one needs a non-null scalarDAs. It reads
		// scalars[i] for each array, so the buffer must be at least as long as the array list.
		for (int i = 0; i < scalarDAs.length; i++) {
			scalarDAs[i].InsertTuple1(idx, scalars[i]);
		}
	}

	protected void insertTensors(int idx, double[][][] tensors, vtkDataArray[] tensorDAs) {
		// Loops over the data arrays given for the map; the buffer may be longer from an earlier map.
		for (int i = 0; tensorDAs != null && i < tensorDAs.length; i++) {
			double[][] tensor = tensors[i];

			tensorDAs[i].InsertTuple9(idx,
					tensor[0][0], tensor[0][1], tensor[0][2],
					tensor[1][0], tensor[1][1], tensor[1][2],
					tensor[2][0], tensor[2][1], tensor[2][2]);
		}
	}

	protected void insertVectors(int idx, double[][] vectors, vtkDataArray[] vectorDAs) {
		for (int i = 0; vectorDAs != null && i < vectorDAs.length; i++) {
			double[] vector = vectors[i];

			vectorDAs[i].InsertTuple3(idx, vector[0], vector[1], vector[2]);
		}
	}

	protected void modified(vtkPolyData polyData, vtkDataArray[] scalars, vtkDataArray[] vectors, vtkDataArray[] tensors) {
		// Points and arrays are filled in place, so the poly data and each array are marked
		// modified to make the pipeline re-execute.
		polyData.Modified();

		dataModified(scalars);
		dataModified(vectors);
		dataModified(tensors);
	}

	/**
	 * Accessor method.
	 *
	 * @param resolution
	 * @exception IllegalArgumentException
	 *                if <tt>resolution</tt> < 1.
	 */
	public void setResolution(int resolution) {

		// Zero or negative resolution is rejected. In Plot1D, update() divides the domain by it.
		if (resolution < 1) {
			throw new IllegalArgumentException("Resolution must be greater equal one " + resolution);
		}

		resolution_ = resolution;
		update();
	}

	public void setUpdateData(boolean updateData) {
		updateData_ = updateData;
	}

	public void setUpdateGeometry(boolean updateGeometry) {
		updateGeometry_ = updateGeometry;
	}

	public void setUpdateTopology(boolean updateTopology) {
		updateTopology_ = updateTopology;
	}

	/**
	 * Empty here; Plot1D overrides it to recompute its step dt_.
	 */
	protected void update() {
	}
}
