package inf.jnag;

/**
 * Class to get access to NAG functions of chapter F01.
 */
public class F01 {
  /**
   * A native method. Java arrays passed in can be written by the native implementation.
   */
  public static native void realCholeskySkyline(
      final int uplo,
      final double[] ap,
      final int n,
      final int[] nptr,
      final double[] d,
      final double[] rd,
      final int[] fail);
}
