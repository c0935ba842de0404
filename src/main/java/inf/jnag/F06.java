/*
 * Declares two static native methods, implemented outside Java, that take integer mode codes,
 * dimensions, scalar factors and flat double arrays with leading dimensions; the native library
 * must be loaded before either is called.
 */
package inf.jnag;

/**
 * Class to get access to NAG functions of chapter F06.
 */
public class F06 {

  public static native void yac(
      final int order,
      final int trans,
      final int m,
      final int n,
      final int k,
      final double alpha,
      final double[] a,
      final int lda,
      final double[] b,
      final int ldb,
      final double beta,
      final double[] c,
      final int ldc);

  public static native void ypc(
      final int uplo,
      final int n,
      final int trans,
      final int k,
      final double alpha,
      final double[] a,
      final int lda,
      final double beta,
      final double[] c,
      final int ldc);
}
