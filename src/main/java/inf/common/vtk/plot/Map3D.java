package inf.common.vtk.plot;

/**
 * A simplified interface for mapping R~3~ -> R~3~.
 *
 *
 * @see inf.common.vtk.plot.GMap3D
 */
public interface Map3D {

	/**
	 * Evaluates this map point and all values for <tt>u, v, w</tt>.
	 *
	 * @param u
	 *            the first independent variable
	 * @param v
	 *            the second independent variable
	 * @param w
	 *            the third independent variable
	 * @param point
	 *            a supplying array for resulting point
	 * @param values
	 *            a supplying array for resulting values
	 */
	public abstract void evaluate(double u, double v, double w, double[] point,
			double[] values);

	/**
	 * Gets the number of all values in the array <tt>values</tt> in the
	 * {@link Map3D#evaluate(double, double, double, double[], double[]) evaluate}
	 * method.
	 *
	 * @return number of values
	 */
	public abstract int getValuesCount();

}
