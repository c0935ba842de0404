package inf.v3d.tut;

import inf.v3d.obj.Box;
import inf.v3d.obj.Line;
import inf.v3d.obj.Sphere;
import inf.v3d.view.Viewer;

/**
 * This tutorial demonstrate how to create spheres, lines and boxes, and place them wherever you want.
 * This also shows how to manipulate the points of view in the 3D space in interactive mode:
 * translate, rotate, and zoom.
 *
 * See also Box, Line and Sphere.
 */
public class Tutorial1
{
    public static void main(String args[])
    {
        // create a 3D window
        Viewer win = new Viewer();

        // create objects
        Sphere sphere = new Sphere(0, 0, 0);
        // None of these objects is handed to win. Creating them is all the tutorial does to put
        // them in the scene.
        Box    box1   = new Box   (1, 0, 0);
        Box    box2   = new Box   (2, 0, 0);
        Line   line1  = new Line  (0, 0, 0,  3, 3, 0);
        Line   line2  = new Line  (0, 0, 0,  5,-2, 0);

        // assign colors and properties
        sphere.setColor("green");
        // A radius of .25 keeps the sphere small next to the boxes placed one unit apart along x.
        sphere.setRadius(.25);
        box1.setColor("blue");
        box1.setSize(.75,.75,.75);
        box2.setColor("red");
        box2.setSize(1,1,1);
        line1.setColor("black");
        line2.setColor("black");

        // show it
        win.setVisible(true);
    }
}
