package inf.jnag.enums;

/**
 * Definitions for triangular matrix usage.
 */
public final class MatrixTriangle {
  /**
   * These static final ints are inlined where used, so a changed value only takes effect after
   * callers are recompiled.
   */
  public static final int UPPER_TRIANGLE = 1004;
  public static final int LOWER_TRIANGLE = 1005;
}
