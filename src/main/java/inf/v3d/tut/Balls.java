package inf.v3d.tut;

import inf.v3d.obj.Sphere;
import inf.v3d.view.Viewer;

/**
 * Example of a moving particle.
 *
 * A ball is drawn at each position of the trajectory until it falls back
 * below its starting height.
 */
public class Balls
{

    public Balls() { }

    public static void main(String[] args)
    {

        // user-defined parameters
        double x0 = 0;
        double vx = 15;
        double ax = 0;
        double y0 = 0;
        double vy = 60;
        double ay = -10;
        double t = 0;
        double dt = .25;

        // current position
        double x = x0;
        double y = y0;

        // With vy = 60 and ay = -10, y returns to exactly 0 at t = 6. That step still draws,
        // giving 25 balls from t = 0 to t = 6.
        while (y >= y0)
        {
            // create a ball at the current position
            Sphere sphere = new Sphere(x, y, 0);
            sphere.setRadius(1.5);
            sphere.setColor("red");

            // iterate
            t += dt;
            // Positions are computed from t each time rather than accumulated, so rounding does
            // not build up across steps.
            x = x0 + vx*t + ax*t*t;
            y = y0 + vy*t + ay*t*t;
        }

        new Viewer().setVisible(true);
    }

}
