package inf.v3d.tut;

import inf.common.vtk.viewer.TimerListener;
import inf.v3d.obj.Object3D;
import inf.v3d.obj.Sphere;
import inf.v3d.view.Viewer;

/**
 * This demo shows how to create a series of objects and keep references to them.
 * Then these references are used as a way to move each object on the screen.
 *
 * Also, it shows how to attach an action to the 'clock'.
 * In this example, a cube of balls jiggles randomly around on the spot.
 *
 * See also Sphere and TimerListener
 */
public class TutorialX
{

   public static void main(String args[])
   {
      // create a 3D window
      Viewer win = new Viewer();
      int n = 4;
      int m = 0;
      
      // This holds n³ = 64 slots. m fills each one exactly once, ending at 64.
      Object3D obj[] = new Object3D[n*n*n];

      // Step #1: Create some objects and keep references to them
      for (int i=0; i<n; i++)
         for (int j=0; j<n; j++)
            for (int k=0; k<n; k++)
            {
               Sphere sphere = new Sphere();
               // A spacing of 2 with a radius of .5 leaves a gap of 1 between neighbouring
               // spheres.
               sphere.setCenter(2.*i, 2.*j, 2.*k);
               sphere.setRandomColor();
               sphere.setRadius(.5);

               obj[m++] = sphere;
            }

      // show it
      win.setVisible(true);

      // Step #2: use the references to animate the objects
      win.getTimer().addTimerListener(new TimerListener()
      {
          // obj is captured by this anonymous class, so it must not be reassigned in main.
          public void click(double time, double dt)
          {
              // Stop sends time 0: the balls go back to where they started.
              if (time == 0)
              {
                  for (int i=0; i<obj.length; i++)
                      ((Sphere) obj[i]).setCenter(2.*(i/(n*n)), 2.*(i/n%n), 2.*(i%n));
                  return;
              }
              for (int i=0; i<obj.length; i++)
              {
                  // Each offset is uniform in [-0.05, 0.05). Nothing pulls a ball back, so each
                  // one drifts as a random walk rather than staying put.
                  double dx = (Math.random()-.5)*.1;
                  double dy = (Math.random()-.5)*.1;
                  double dz = (Math.random()-.5)*.1;

                  obj[i].translate(dx, dy, dz);
              }
          }
      });
   }
}
