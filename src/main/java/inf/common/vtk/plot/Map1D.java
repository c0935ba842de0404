package inf.common.vtk.plot;

/**
 * A simplified interface for mapping R~1~ -> R~3~.
 *
 *
 * @see inf.common.vtk.plot.GMap1D
 */
public interface Map1D {

	/**
	 * Evaluates this map point and all values for <tt>t</tt>.
	 *
	 * @param t
	 *            an independent variable
	 * @param point
	 *            a supplying array for resulting point
	 * @param scalars
	 *            a supplying array for resulting scalar values
	 */
	public abstract void evaluate(double t, double[] point, double[] scalars);

	/**
	 * Gets the number of all values in the array <tt>scalars</tt> in the
	 * {@link Map1D#evaluate(double, double[], double[]) evaluate} method.
	 *
	 * @return number of values
	 */
	public abstract int getValuesCount();

}
