/*
 * Opens a viewer with a green sphere of radius 1.5 that starts at height 10 with velocity (7.5,
 * 10, 0), above an orange box.
 */
package inf.v3d.tut.motion;

import inf.v3d.obj.Box;
import inf.v3d.view.Viewer;

public class RunSimulation {
    public static void main(String[] args) {
        Viewer       viewer = new Viewer();
        MovingSphere sphere = new MovingSphere(0, 10, 0, 7.5, 10.0, 0);
	Box          box    = new Box(0,-3,-10);
	box.setSize(100,3,20);
	box.setColor("orange");

	sphere.setRadius(1.5);
	sphere.setColor("green");
        viewer.setVisible(true);
    }
}
