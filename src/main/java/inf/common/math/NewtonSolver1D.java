/*
 * Finds a root of a one-variable function by Newton's method. The range form first samples the
 * function for a sign change and starts Newton from the middle of that interval. Iteration stops
 * once the absolute residual is at most the accuracy. If it has not stopped after the iteration
 * limit, onError_ decides whether to throw or to print a warning and return the last x.
 */
package inf.common.math;

/**
 * Implementation of Newton's successive approximation
 * scheme in one dimension.
 */
public class NewtonSolver1D extends NewtonSolver
{

  FunctionR1ToR1 function_;
  
  /** Constructor */
  public NewtonSolver1D(FunctionR1ToR1 function)
  {
    function_ = function;
  }


  /** Searches the sample intervals of [xl, xu] for a sign change of the function */
  double[] findInitialGuess(double xl, double xu, int ndiv)
  throws MathException
  {
    double x = xl;
    // ndiv sample points give ndiv-1 intervals; for example xl=0, xu=1, ndiv=11 gives dx=0.1.
    double dx = (xu-xl)/(ndiv-1);
    double f0 = function_.valueAt(x);
    for (int i=0; i < ndiv-1; i++)
    {
      double f1 = function_.valueAt(x+dx);
      // Using <= also accepts a sample that is exactly zero.
      if (f0*f1 <= 0)
        return new double[] {x, x+dx};
      f0 = f1;
      x += dx;
    }
    throw new MathException("No initial guess found");
  }

  public double solve(double xl, double xu, int ndiv)
  throws MathException
  {
    double[] ig = findInitialGuess(xl, xu, ndiv);
    return solve(0.5*(ig[0]+ig[1]));
  }

  public double solve(double initialGuess)
  throws MathException
  {
    final double accuracy = accuracy_;
    final int iterations = iterations_;
    double x = initialGuess;
    double f = function_.valueAt(x);
    double fs = function_.derivativeAt(x);
    for (int i = 0; i < iterations; i++)
    {
      // The test is on the residual, not the step size, and it runs before each update.
      if (Math.abs(f) <= accuracy)
        return x;
      x -= f/fs;
      f = function_.valueAt(x);
      fs = function_.derivativeAt(x);
    }
    if (onError_ == OE_THROW_EXCEPTION)
      throw new MathException("Newton scheme did not converge: err="+f);
    else
    {
      System.out.println("warning: err="+f);
      return x;
    }
  }

}
