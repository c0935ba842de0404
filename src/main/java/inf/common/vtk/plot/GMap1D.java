package inf.common.vtk.plot;

/**
 * A general interface for mapping R~1~ -> R~3~.
 *
 * @see inf.common.vtk.plot.GMap
 */
public interface GMap1D extends GMap {

	/**
	 * Evaluates this map point, scalar, vector and tensor value for <tt>t</tt>.
	 *
	 * @param t
	 *            an independent variable
	 * @param point
	 *            a supplying array for resulting point
	 * @param scalars
	 *            a supplying array for resulting scalar values
	 * @param vectors
	 *            a supplying 2D array for resulting vector values
	 * @param tensors
	 *            a supplying 3D array for resulting tensor values
	 */
	public abstract void evaluate(double t, double[] point, double[] scalars,
			double[][] vectors, double[][][] tensors);
}
