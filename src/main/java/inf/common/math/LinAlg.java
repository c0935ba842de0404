package inf.common.math;

/**
 * Small linear algebra helpers on plain arrays.
 */
public class LinAlg
{

  /** Returns the Euclidean norm of the first n entries of x */
  public static double norm2(int n, double[] x)
  {
    double s = 0;
    for (int i = 0; i < n; i++)
      s += x[i]*x[i];
    return Math.sqrt(s);
  }

  /** y = alpha*x + beta*y, in place, for the first n entries */
  public static void add(int n, double alpha, double[] x, double beta, double[] y)
  {
    for (int i = 0; i < n; i++)
      y[i] = alpha*x[i] + beta*y[i];
  }

}
