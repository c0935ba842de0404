package inf.jnag;

/**
 * Class to get access to NAG functions of chapter F02.
 */
public class F02 {
  /**
   * A native method. Its implementation must be linked from a loaded library, or calls throw
   * UnsatisfiedLinkError.
   */
  public static native void realSymmGeneralEigensystem(
      final int n,
      final double[] a,
      final double[] b,
      final double[] eigenvalues,
      final double[] eigenvectors,
      final int[] fail);
}
