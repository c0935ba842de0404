package inf.common.math;

/**
 * Common superclass to hold common configuration
 * parameters for Newton solver subclasses.
 */
public abstract class NewtonSolver
{                                       

  /** Option in case of error: ignore */
  public static int OE_IGNORE = 1;

  /** Option in case of error: throw exception */
  public static int OE_THROW_EXCEPTION = 0;
  
  /** Required accuracy */
  double accuracy_ = 1e-10;

  /** Maximum number of iterations */
  int iterations_ = 1500;

  /** Option in case of error */
  int onError_ = OE_THROW_EXCEPTION;


  /** Returns required accuracy */
  public double getAccuracy()
  {
    return accuracy_;
  }

  /** Returns maximum number of iterations */
  public int getIterations()
  {
    return iterations_;
  }

  /** Option in case of error */
  public int getOnError()
  {
    return onError_;
  }

  /** Sets required accuracy */
  public void setAccuracy(double accuracy)
  {
    // NewtonSolver1D compares this with |f(x)|, not with the step size.
    accuracy_ = accuracy;
  }

  /** Sets Maximum number of iterations */
  public void setIterations(int iterations)
  {
    // Zero or a negative value means no Newton step is taken.
    iterations_ = iterations;
  }

  /** Option in case of error */
  public void setOnError(int onError)
  {
    // Only OE_THROW_EXCEPTION throws in NewtonSolver1D; any other value prints a warning and
    // returns.
    onError_ = onError;
  }

}
