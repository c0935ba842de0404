package inf.jnag;

/**
 * Class to get access to NAG functions of chapter F04.
 */
public class F04 {
  /**
   * A native method. The library must be loaded before the first call, otherwise
   * UnsatisfiedLinkError is thrown.
   */
  public static native void realCholeskySkylineSolve(
      final int selct,
      final int n,
      final int nrhs,
      final double[] al,
      final int lal,
      final double[] d,
      final int[] row,
      final double[] b,
      final double[] x,
      final int[] fail);
}
