package inf.jnag.enums;

/**
 * <code>UPLO</code> definitions for symmetric matrices.
 */
public final class Uplo {
  /**
   * These static final values are inlined by the compiler, so changing one requires recompiling
   * every user.
   */
  public static final int UPPER = 121;
  public static final int LOWER = 122;
}
