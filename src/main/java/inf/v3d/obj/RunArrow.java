/*
 * Creates one Arrow without keeping a reference to it and opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunArrow {
	
	public static void main (String[] args) {
		new Arrow();
		Viewer viewer = new Viewer();
		viewer.setVisible(true);
	}
}
