package inf.common.math;

/**
 * Thrown when a numerical method fails, e.g. finds no initial guess or does not converge.
 */
public class MathException extends Exception
{

  /** Constructor */
  public MathException(String message)
  {
    super(message);
  }

}
