package inf.v3d.tut;

import inf.v3d.obj.Box;
import inf.v3d.obj.Cone;
import inf.v3d.obj.Sphere;
import inf.v3d.view.Viewer;

/**
 * Shows how to choose colors and create different shapes.
 *
 * Generally, there are two ways to set a color in V3D:
 *
 * <ol>
 *   <li>Using Red-Green-Blue (RGB) value: <code>object3D.setColor(0.0, 1.0, 0.0)</code></li>
 *   <li>Using String: <code>object3D.setColor("green")</code></li>
 * </ol>
 *
 * After creating two boxes, a cone and a sphere, the commands
 * <pre>
 * String s1 = "1A";
 * System.out.print("id: ");      System.out.println(s1 == "1A");
 * System.out.print("equal: ");   System.out.println(s1.equals("1A"));
 * </pre>
 * let you compare the difference between the "identity" and the "equal" mechanisms.
 *
 * See also Box, Cone, and Sphere.
 */
public class Intro
{

    public Intro()
    {
    }

    public static void main(String[] args)
    {
        // box at the origin
        new Box().setColor("red");

        // box2
        Box box2 = new Box();
        box2.setVertex(2., 0., 0.);
        box2.setSize(.75, .5, 1);
        box2.setColor("green");

        // cone
        Cone cone = new Cone();
        cone.setCenter(1.5, 0., .5);
        cone.setHeight(1.5);
        cone.setColor("yellow");

        // sphere
        Sphere sphere = new Sphere(1.5, 1.7, .5);
        sphere.setRadius(.2);
        sphere.setColor("blue");

        // show it
        new Viewer().setVisible(true);


        String s1 = "1A";

        // == compares references. Both literals are the same interned string, so this prints true.
        System.out.print("id: ");      System.out.println(s1 == "1A");
        // equals compares characters, so it prints true for any string spelled "1A", including one
        // built at run time, where == would print false.
        System.out.print("equal: ");   System.out.println(s1.equals("1A"));
    }

}
