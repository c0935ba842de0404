package inf.common.vtk.plot;

/**
 * A general interface for mapping R~3~ -> R~3~.
 *
 * @see inf.common.vtk.plot.GMap
 */
public interface GMap3D extends GMap {

	/**
	 * Evaluates this map point, scalar, vector and tensor value for <tt>u, v, w</tt>.
	 *
	 * @param u
	 *            the first independent variable
	 * @param v
	 *            the second independent variable
	 * @param w
	 *            the third independent variable
	 * @param point
	 *            a supplying array for resulting point
	 * @param scalars
	 *            a supplying array for resulting scalar values
	 * @param vectors
	 *            a supplying 2D array for resulting vector values
	 * @param tensors
	 *            a supplying 3D array for resulting tensor values
	 */
	public abstract void evaluate(double u, double v, double w,
			double[] point, double[] scalars,
			double[][] vectors, double[][][] tensors);

}
