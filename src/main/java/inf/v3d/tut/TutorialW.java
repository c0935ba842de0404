package inf.v3d.tut;

import inf.common.vtk.viewer.TimerListener;
import inf.v3d.obj.Circle;
import inf.v3d.obj.Sphere;
import inf.v3d.obj.Text;
import inf.v3d.view.Viewer;

import java.text.NumberFormat;

/**
 * This demo shows how to use TimerListener.
 *
 * See also Sphere, Circle and Text.
 */
public class TutorialW
{

   public static void main(String args[])
   {
      // user-defined parameters
      double  r       = 5;    // radius of clock
      int     nticks  = 12;   // number of ticks
      double  Rt      = .1;   // radius of ticks
      double  Rs      = .3;   // radius of seconds pointer

      // Create a 3D window
      Viewer win = new Viewer();

      // Seconds pointer, starting at twelve o'clock, and its label
      Sphere p2 = new Sphere(0, r, 0);
      Text   txt = new Text("0");

      // The clock
      Circle circ = new Circle(r);
      circ.setColor("black");

      // The seconds pointer
      p2.setRadius(Rs);
      p2.setColor("yellow");

      // The ticks
      for (int i=0; i<nticks; i++)
      {
         // Sine gives x and cosine gives y, so tick 0 sits at the top (0, r) and ticks run
         // clockwise. Tick 3 lands at (r, 0).
         double x = r*Math.sin((2*Math.PI)*i/nticks);
         double y = r*Math.cos((2*Math.PI)*i/nticks);
         Sphere p = new Sphere(x, y, 0);
         p.setRadius(Rt);
         p.setColor("blue");
      }

      // Attach the action listener
      win.getTimer().addTimerListener(new TimerListener()
      {
         // The format follows the default locale, so the decimal separator in the label can vary.
         NumberFormat nf = NumberFormat.getInstance();

         // r, txt and p2 are read inside this anonymous class, so they must never be reassigned in
         // main.
         public void click(double time, double freq)
         {
            // Compute the point on the pointer
            double x = r*Math.sin(time*2*Math.PI/60);
            // One revolution takes 60 units of time. For example, time 15 puts the pointer at (r,
            // 0).
            double y = r*Math.cos(time*2*Math.PI/60);

            // Set new value of pointer
            txt.setText(nf.format(time));
            // The label sits halfway between the centre and the pointer.
            txt.setOrigin(.5*x, .5*y,0);
            p2.setCenter(x, y, 0);
         }
      });

      // Show it
      win.setVisible(true);
   }

}
