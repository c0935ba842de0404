package inf.jnag;

/**
 * Class to get access to NAG functions of chapter F01.
 */
public class F01 {
  /**
   * A native method. Java arrays passed in can be written by the native implementation.
   */
  public static native void realCholeskySkyline(
      final int n,
      final double[] a,
      final int lal,
      final int[] row,
      final double[] al,
      final double[] d,
      final int[] fail);
}
