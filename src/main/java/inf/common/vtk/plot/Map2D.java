package inf.common.vtk.plot;

/**
 * A simplified interface for mapping R~2~ -> R~3~.
 *
 *
 * @see inf.common.vtk.plot.GMap2D
 */
public interface Map2D {

	/**
	 * Evaluates this map point and all values for <tt>u, v</tt>.
	 *
	 * @param u
	 *            the first independent variable
	 * @param v
	 *            the second independent variable
	 * @param point
	 *            a supplying array for resulting point
	 * @param values
	 *            a supplying array for resulting values
	 */
	public abstract void evaluate(double u, double v, double[] point, double[] values);

	/**
	 * Gets the number of all values in the array <tt>values</tt> in the
	 * {@link Map2D#evaluate(double, double, double[], double[]) evaluate} method.
	 *
	 * @return number of values
	 */
	public abstract int getValuesCount();

}
