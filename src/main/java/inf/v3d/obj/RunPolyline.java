/*
 * Draws a fixed red three-vertex line. It then uses the viewer's timer to grow a second line as a
 * random walk inside the unit cube, restarting the walk whenever the timer reports time 0.
 */
package inf.v3d.obj;

import inf.common.vtk.viewer.TimerListener;
import inf.v3d.view.Viewer;

public class RunPolyline {

	public static void main (String[] args)
	{
		final Polyline pl1 = new Polyline ();
		final Polyline pl2 = new Polyline ();

		pl1.addVertex(0, 0, 0);
		pl1.addVertex(1, 2, 3);
		pl1.addVertex(2, -2, -5);
		pl1.setColor("red");

		Viewer viewer = new Viewer();
		viewer.setVisible(true);

		viewer.getTimer().addTimerListener(new TimerListener() {
			double x, y, z;
			double step = 0.5;
			public void click (double time, double timeAlready) {
				// At time 0 the walk is cleared and restarted from the origin. Each later tick
				// adds one vertex.
				if (time == 0) {
					pl2.reset();
					x = y = z = 0;
					pl2.addVertex(x, y, z);
				} else {
					x = getRand(x, 0, 1);
					y = getRand(y, 0, 1);
					z = getRand(z, 0, 1);
					pl2.addVertex(x, y, z);
				}
			}
			// Random step from v that stays within [min, max]
			private double getRand (double v, double min, double max) {
				// r lies in [-0.25, 0.25) with step 0.5. It is drawn again until v + r falls
				// inside [min, max], so the walk never leaves the cube.
				double r = step * (Math.random() - 0.5);
				while (v + r < min || v + r > max)
					r = step * (Math.random() - 0.5);					
				return v + r;
			}
		});
	}
	
}
