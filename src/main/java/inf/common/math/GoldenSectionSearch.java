package inf.common.math;

/**
 * Implements one-dimensional minimum search
 * using the golden search algorithm.
 *
 * <p>The algorithm proceeds in three steps:
 * <ol>
 * <li> a sampling approach is used in the range of interest to guess a
 * good starting point near the local minimum;
 * <li> a bracketing algorithm extends this range such that the local
 * minimum lies inside that range;
 * <li> golden section search is used to iterate on the bracketing range
 * to converge the local minumum.
 * </ol>
 * 
 * Runtime configurable parameters include number of samples and accuracy.
 */
public class GoldenSectionSearch
{
  /**
   * C is 1 - R (about 0.382); each golden step puts the new probe this fraction of the way into
   * the larger segment.
   */
  private static final double C = 1.0-0.61803399;
  private static final double GLIMIT = 100.0;
  /**
   * GOLD is about 1/R. Each default bracketing step goes this many times the last gap past bx: a
   * gap of 1 gives a step of 1.618.
   */
  private static final double GOLD = 1.618034;
  private static final double R = 0.61803399;
  /**
   * Floor on |q-r| in the parabolic step, so a flat or collinear triple never divides by zero.
   */
  private static final double TINY = 1.0e-20;

  private FunctionR1ToR1 function_;
  private int numberOfSamples_ = 100;
  private double tolerance_ = 1e-5;

  
  /** Constructor */
  public GoldenSectionSearch()
  {
    super();
  }

  /** Constructor */
  public GoldenSectionSearch(FunctionR1ToR1 function)
  {
    super();
    setFunction(function);
  }

  public FunctionR1ToR1 getFunction()
  {
    return function_;
  }

  public int getNumberOfSamples()
  {
    return numberOfSamples_;
  }

  public double getTolerance()
  {
    return tolerance_;
  }

  double sampleMinimum(double xl, double xu)
  {
    // numberOfSamples_ must be at least 2, or dx divides by zero. With 100 samples over [0,1], dx
    // = 1/99.
    double dx = (xu-xl)/(numberOfSamples_-1);
    double xMin = xl;
    double fMin = function_.valueAt(xl);
    double x = xl+dx;
    for (int i = 1; i < numberOfSamples_-1; i++)
    {
      double f = function_.valueAt(x);
      if (f < fMin)
      {
        fMin = f;
        xMin = x;
      }
      x += dx;
    }
    // The upper end is evaluated at xu itself, not at the accumulated x, so rounding in x += dx
    // cannot shift the last sample. Strict < keeps the earliest sample on ties.
    double f = function_.valueAt(xu);
    if (f < fMin)
    {
      fMin = f;
      xMin = xu;
    }
    return xMin;
  }

  public double golden(double xl, double xu)
  {
    // If the best sample is an endpoint, it is returned as is, without bracketing or refinement.
    double xMin = sampleMinimum(xl, xu);
    // FixMe: raise exception instead?
    if (xMin == xl || xMin == xu)
      return xMin;
    double dx = (xu-xl)/(numberOfSamples_-1);
    // Bracketing starts one sample spacing on either side of the best sample.
    double[] br = minumumBracket(xMin-dx,xMin+dx);
    // The bracket's ends come in either order and may reach past [xl, xu]; they are cut back to
    // it. Only a middle point outside [xl, xu] gives the nearer boundary.
    if (br[1] <= xl)
      xMin = xl;
    else if (br[1] >= xu)
      xMin = xu;
    else
      xMin = golden(Math.max(Math.min(br[0],br[2]),xl),br[1],Math.min(Math.max(br[0],br[2]),xu));
    return xMin;
  }

  /**
   * Expects bx between ax and cx with f(bx) below both ends. Returns whichever interior probe has
   * the lower value.
   */
  double golden(double ax, double bx, double cx)
  {
    double x0 = ax;
    double x3 = cx;
    double x1, x2;
    // The first new probe goes into the larger of the two segments around bx.
    if (Math.abs(cx-bx) > Math.abs(bx-ax))
    {
      x1 = bx;
      x2 = bx+C*(cx-bx);
    }
    else
    {
      x2 = bx;
      x1 = bx-C*(bx-ax);
    }
    double f1 = function_.valueAt(x1);
    double f2 = function_.valueAt(x2);
    // Relative stopping test: the bracket must shrink below tolerance_ times the size of the
    // interior points.
    while (Math.abs(x3-x0) > tolerance_*(Math.abs(x1)+Math.abs(x2)))
    {
      if (f2 < f1)
      {
        x0 = x1;
        x1 = x2;
        // Places the new probe a fraction C of the way from x1 toward x3. The mirror case below
        // does the same toward x0.
        x2 = R*x1+C*x3;
        f1 = f2;
        f2 = function_.valueAt(x2);
      }
      else
      {
        x3 = x2;
        x2 = x1;
        x1 = R*x2+C*x0;
        f2 = f1;
        f1 = function_.valueAt(x1);
      }
    }
    if (f1 < f2)
      return x1;
    else
      return x2;
  }

  /**
   * Extends the range starting from ax and bx by parabolic extrapolation
   * until it brackets a minimum; returns the three bracketing points.
   */  
  double[] minumumBracket(double ax, double bx)
  {
    // Equal points give no direction to search downhill.
    if (ax == bx)
      throw new IllegalArgumentException("Arguments ax and bx must be distinct");
    double cx;
    double fa = function_.valueAt(ax);
    double fb = function_.valueAt(bx);
    if (fb > fa)
    {
      // switch roles of a and b so that we can go down hill in the direction
      // from a to b:
      double dum = ax;
      ax = bx;
      bx = dum;
      dum = fb;
      fb = fa;
      fa = dum;
    }
    // First trial point: GOLD times the a-b gap beyond bx, in the downhill direction.
    cx = bx+GOLD*(bx-ax);
    double fc = function_.valueAt(cx);
    while (fb > fc)
    {
      // first compute a new point by parabolic extrapolation from the
      // current bracket:
      double r = (bx-ax)*(fb-fc);
      double q = (bx-cx)*(fb-fa);
      // u is the vertex of the parabola through a, b, c. The denominator keeps the sign of q-r but
      // is at least TINY in size.
      double u = bx-((bx-cx)*q-(bx-ax)*r)/(2.0*sign(fmax(Math.abs(q-r), TINY),q-r));
      // A parabolic step may reach at most GLIMIT (100) times the b-c distance beyond bx.
      double ulim = bx+GLIMIT*(cx-bx);
      double fu;
      // test for fail:
      if ((bx-u)*(u-cx) > 0.0)
      {
        fu = function_.valueAt(u);
        if (fu < fc)
        {
          // got a minimum between b and c:
          ax = bx;
          bx = u;
          fa = fb;
          fb = fu;
          break;
        }
        else if (fu > fb)
        {
          // got a minimum between a and u:
          cx = u;
          fc = fu;
          break;
        }
        u = cx+GOLD*(cx-bx); // parabolic fit was no use. Use default magnification
        fu = function_.valueAt(u);
      }
      else if ((cx-u)*(u-ulim) > 0.0)
      {
        // parabolic fit is between c and its allowed limit
        fu = function_.valueAt(u);
        if (fu < fc)
        {
          bx = cx;
          cx = u;
          u = cx+GOLD*(cx-bx);
          fb = fc;
          fc = fu;
          fu = function_.valueAt(u);
        }
      }
      else if ((u-ulim)*(ulim-cx) >= 0.0)
      {
        // limit parabolic u to maximum allowed value:
        u = ulim;
        fu = function_.valueAt(u);
      }
      else
      {
        // reject parabolic u; use default magnification:
        u = cx+GOLD*(cx-bx);
        fu = function_.valueAt(u);
      }
      // eliminate oldest point and continue:
      ax = bx;
      bx = cx;
      cx = u;
      fa = fb;
      fb = fc;
      fc = fu;
    }
    // On return f(bx) is no greater than f(ax) or f(cx). ax and cx may be in either order.
    return new double[] {ax,bx,cx};
  }

  public void setFunction(FunctionR1ToR1 function)
  {
    function_ = function;
  }

  public void setNumberOfSamples(int numberOfSamples)
  {
    numberOfSamples_ = numberOfSamples;
  }

  public void setTolerance(double tolerance)
  {
    tolerance_ = tolerance;
  }

  
  private double fmax(double a, double b)
  {
    return (a > b? a : b);
  }

  private double sign(double a, double b)
  {
    return (b >= 0.0? Math.abs(a) : -Math.abs(a));
  }
  
}
