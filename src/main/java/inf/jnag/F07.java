package inf.jnag;

/**
 * Class to get access to NAG functions of chapter F07.
 */
public class F07 {
  /**
   * A native method. Array arguments are shared with the native implementation, which can write
   * into them.
   */
  public static native void hdc(
      final int order,
      final int uplo,
      final int n,
      final int k,
      final double[] ap,
      final int lda,
      final int[] info);

  /**
   * A native method. Its implementation comes from a loaded native library.
   */
  public static native void hec(
      final int order,
      final int uplo,
      final int n,
      final int k,
      final int nrhs,
      final double[] ap,
      final int lda,
      final double[] b,
      final int ldb,
      final int[] info);
}
