package inf.common.util;

import java.awt.Point;
import java.awt.Window;

public class ShowIt
{

  /**
   * Shows the window, moving it to (50,50) if its location is still the origin.
   */
  public static void showIt( Window w )
  {
    Point p = w.getLocation();
    // (0,0) is taken as never positioned, so a window placed there on purpose is moved as well.
    if( p.x==0 && p.y==0 )
      w.setLocation(50,50);

    w.show();
  }

}
