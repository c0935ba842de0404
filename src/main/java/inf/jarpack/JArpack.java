/*
 * Declares dsband as a native method whose body comes from the jarpack library, which DSBand loads
 * through System.loadLibrary before calling it.
 */
package inf.jarpack;

public class JArpack {
    public static native void dsband(boolean rvec, String howmny,
    boolean[] select, double[] d, 
    double[] z, int ldz, double sigma, int n, 
    double[] ab, double[] mb, int lda, double[] rfac, int kl, int ku,
    String which, String bmat, int nev, double tol, 
    double[] resid, int ncv, double[] v, int ldv, int[] iparam, double[] workd,
    double[] workl, int lworkl, int[] iwork,  IntHolder info);

 
}
