/*
 * Creates five boxes with different sizes and vertex positions, gives each a random color, and
 * opens a Viewer.
 */
package inf.v3d.obj;

import inf.v3d.view.Viewer;

public class RunBox {
	
	public static void main (String[] args) {
		Box b1 = new Box ();
		Box b2 = new Box ();
		Box b3 = new Box ();
		Box b4 = new Box ();
		Box b5 = new Box ();

		b1.setSize(1, 1, 1);
		b1.setRandomColor();

		b2.setVertex(1, 0, 0);
		b2.setSize(1.3, 1.3, 1.3);
		b2.setRandomColor();

		b3.setSize(1.5, 1.5, 1.5);
		b3.setVertex(2.3, -1.5, 0);
		b3.setRandomColor();

		// b4 keeps its default size and only moves.
		b4.setVertex(3.8, 0, 0);
		b4.setRandomColor();

		// b5 is given a negative z size.
		b5.setSize(1, 2, -3);
		b5.setVertex(4.8, -2, 0);
		b5.setRandomColor();

		Viewer viewer = new Viewer ();
		viewer.setVisible (true);
	}
}
