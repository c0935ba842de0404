package inf.jnag.enums;

/**
 * Definitions for whether and how a matrix is transposed.
 */
public final class MatrixTranspose {
  /**
   * These are compile-time constants and are inlined into callers, so changing a value requires
   * recompiling all users.
   */
  public static final int NO_TRANSPOSE = 1001;
  public static final int TRANSPOSE = 1002;
  public static final int CONJUGATE_TRANSPOSE = 1003;
}
