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
      final int uplo,
      final int n,
      final int nrhs,
      final double[] ap,
      final int ldb,
      final double[] d,
      final int[] nptr,
      final double[] x,
      final double[] rb,
      final int[] fail);
}
