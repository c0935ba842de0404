package inf.common.vtk.plot;

/**
 * A general map.
 */
public interface GMap {

	/**
	 * Gets scalar values count of this map.
	 *
	 * @return number of this map scalar values
	 */
	public abstract int getScalarsCount();

	/**
	 * Gets tensor values count of this map.
	 *
	 * @return number of this map tensor values
	 */
	public abstract int getTensorsCount();

	/**
	 * Gets vector values count of this map.
	 *
	 * @return number of this map vector values
	 */
	public abstract int getVectorsCount();

}
