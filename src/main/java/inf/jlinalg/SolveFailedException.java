/*
 * Checked exception the solvers throw when a factorization or solve fails, for example on a matrix
 * that is not positive definite.
 */
package inf.jlinalg;

public class SolveFailedException extends Exception {
  public SolveFailedException() {
  }

  public SolveFailedException(final String message) {
    super(message);
  }

  public SolveFailedException(final Throwable cause) {
    super(cause);
  }

  public SolveFailedException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
