/*
 * Receives each timer click as elapsed seconds and step in seconds.
 */
package inf.common.vtk.viewer;

public interface TimerListener {
	public abstract void click(double time, double dt);
}
