package inf.v3d.tut;

import inf.v3d.obj.Box;
import inf.v3d.obj.Sphere;
import inf.v3d.view.Viewer;

/**
 * This tutorial fills a grid with alternating boxes and spheres,
 * in the manner of a checkerboard.
 *
 * See also Box and Sphere.
 */
public class Tutorial2
{
   public static void main(String args[])
   {
      // user-defined parameter
      double D = 4; 
      int n = 11;

      // create boxes and spheres
      for (int i=0; i<n; i++)
         for (int j=0; j<n; j++)
         {
            // An even i+j gives a box and an odd one gives a sphere. An 11 by 11 grid yields 61
            // boxes and 60 spheres.
            if ((i+j)%2 == 0)
            {
               Box box = new Box((i-.5)*D, (j-.5)*D,-.5*D);
               box.setSize(D, D, D);
               box.setRandomColor();
            }
            else
            {
               Sphere sphere = new Sphere(i*D, j*D, 0);
               // A radius of half of D makes each sphere span exactly one cell width.
               sphere.setRadius(0.5*D);
               // 1./(n-1) forces double division, so red runs 0 to 1 across i = 0..10 and green
               // across j.
               sphere.setColor(1./(n-1)*i, 1./(n-1)*j, .8);
            }
         }

      // show it
      new Viewer().setVisible(true);
   }
}
