package inf.common.math;

/**
 * Function of a single variable.
 */
public interface FunctionR1ToR1
{

  /**
   * Returns derivative at a given x position.
   * 
   * @param x  independent variable
   * @return derivative of function
   */
  double derivativeAt(double x);

  /**
   * Returns value at a given x position.
   * 
   * @param x independent variable
   * @return function value
   */
  double valueAt(double x);

}
