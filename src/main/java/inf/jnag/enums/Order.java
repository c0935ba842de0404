package inf.jnag.enums;

/**
 * Definitions for column and row major order of matrices.
 */
public final class Order {
  /**
   * These are compile-time constants copied into compiled callers, so renumbering requires a full
   * recompile.
   */
  public static final int ROW_MAJOR = 101;
  public static final int COL_MAJOR = 102;
}
