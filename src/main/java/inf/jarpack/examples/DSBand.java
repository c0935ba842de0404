/*
 * Runs dsband once on a generalized banded eigenproblem and reports the outcome. main fills band
 * storage ab and mb with a tridiagonal matrix A and matrix M on n grid points, sets iparam, and
 * calls the native solver, passing n as both ldz and ldv. When info.value is 0 it prints the
 * solver counters and, for each returned eigenvalue e with vector z, the Euclidean norm of A*z -
 * e*M*z, computed from the same band arrays.
 */
package inf.jarpack.examples;

import inf.common.util.MMFormat;
import inf.jarpack.IntHolder;
import inf.jarpack.JArpack;

/**
   Test driver for dsband, the symmetric banded eigenvalue solver. 
*/
public abstract class DSBand {
    static {
        // Runs at class initialization, so the native library is loaded before main can reach
        // JArpack.dsband.
        System.loadLibrary("jarpack");
    }

    public static void main(String[] args) throws Exception {
        // solver parameters
        boolean rvec     = true;
        int n         = 100;       // dimension of the problem
        int MODE      = 4;           
        int nev       = 4;           // no of requested eigenvals
        int kl        = 1;           // lower band of matrices A and M
        int ku        = 1;           // upper band of matrices A and M
        String which  = "LM";        // which eigenvalues 
        double sigma  = 1.0;
        int maxitr    = 300;
        // With kl = ku = 1, lda is 4 rows per column: the diagonal sits in row kl+ku = 2, the
        // upper diagonal in row kl = 1 and the lower diagonal in row 3, while row 0 stays zero.
        int lda       = 2*kl+ku+1;   // dimension of array ab and mb
        int ncv       = nev+2;      // no of lanczos vectors
        // With nev = 4, ncv is 6 and lworkl is 36 + 48 = 84.
        int lworkl    = ncv*ncv+8*ncv;

        // other args
        String howmny = "A";
        String bmat   = "G";
        IntHolder info = new IntHolder(0);

        // convergence tolerance
        double tol    = 0.0; 

        // declare arrays
        boolean select[]= new boolean[ncv];
        double[] d      = new double[nev];
        double[] z      = new double[n*nev];
        double[] ab     = new double[lda * n];
        double[] mb     = new double[lda * n];
        double[] rfac   = new double[lda * n];
        double[] resid  = new double[n];
        double[] v      = new double[n*ncv];
        int[] iparam    = new int[11];
        double[] workd  = new double[3*n];
        double[] workl  = new double[lworkl];
        int[] iwork     = new int[n];

        // parameters 
        iparam[2] = maxitr;
        // iparam[2] carries maxitr into the solver and, as printed below, the number of updates
        // taken back out; iparam[6] carries MODE.
        iparam[6] = MODE;

        // create matrix a and m
        // the test problem is the one-dimensional Laplacian on the 
        // unit line
        double h = 1.0 / (n+1);
        // For n = 100, h is 1/101, so A has 202 on its diagonal and -101 beside it, while M has
        // (2/3)h on its diagonal and h/6 beside it.
        double d1 = 2.0/3.0;
        double d2 = 1.0/6.0;
        for (int i = 0; i < n; i++) {
            ab[(kl+ku) + i*lda] = 2.0 / h;
            mb[(kl+ku) + i*lda] = d1 * h;
        }
        // Runs n-1 times and writes each off-diagonal value twice, as entry (i, i+1) in column i+1
        // and as entry (i+1, i) in column i, so both matrices come out symmetric.
        for (int i = 0; i < n-1; i++)  {
            ab[kl + (i+1)*lda] = -1.0 / h;
            ab[(kl+ku+1) + i*lda] = -1.0 / h;
            mb[kl + (i+1)*lda] = d2 * h;
            mb[(kl+ku+1) + i*lda] = d2 * h;
        }

        // call dsband
        JArpack.dsband(rvec, howmny, select, d, z, n, sigma, 
            n, ab, mb, lda, rfac, kl, ku, which, bmat, nev, tol, resid, ncv,
            v, n, iparam, workd, workl, lworkl, iwork, info);  

        // Output is printed only when info.value is 0; any other value goes to the error branch.
        if (info.value == 0) {

            System.out.println("After calling dsband");
            System.out.println("====================");
            System.out.println("The size of the matrix is " + n);
            System.out.println("Number of eigenvalues requested is " + nev);
            System.out.println("The number of Lanczos vectors generated is "
                + ncv);
            System.out.println("The number of converged Ritz values is " 
                + iparam[4]);
            System.out.println("What portion of the spectrum " + which);
            // Reads iparam[2], which held maxitr on input, as the solver's output count.
            System.out.println("The number of implicit Arnoldi updates taken is "
                + iparam[2]);
            System.out.println("The number of OP*x is " + iparam[8]);
            System.out.println("The convergence tolerance is " + tol);

            System.out.println();

            // check the eigenvalues by computing the residual |A*z - e*M*z|
            double[] p1 = new double[n];
            double[] p2 = new double[n];
            // Eigenvector k occupies z[k*n] through z[k*n + n - 1].
            for (int k = 0; k < nev; k++) {
                double s = 0.0;
                double e = d[k];
                for (int j = 0; j < n; j++) {
                    p1[j] = 0.0;
                    p2[j] = 0.0;
                    // Band row kl+ku+j-i of column i holds entry (j, i), so p1 becomes A*z and p2
                    // becomes M*z; i is limited to j-kl..j+ku, so j = 0 uses only i = 0 and i = 1.
                    for (int i = Math.max(0, j - kl); i < Math.min(j+ku+1, n); i++) {
                        p1[j] += ab[kl + ku + j - i + i*lda] * z[i+k*n];
                        p2[j] += mb[kl + ku + j - i + i*lda] * z[i+k*n];
                    }
                }

                for (int j = 0; j < n; j++) {
                    s += java.lang.Math.pow(p1[j] - e*p2[j], 2.0); 
                }

                // The square root of the summed squared differences gives the residual's Euclidean
                // norm.
                s = java.lang.Math.sqrt(s);

                // The header is printed once, just before the first row.
                if (k == 0) {
                    System.out.println("    #     eigenvalue       residual");
                }

                System.out.println(MMFormat.format(k+1) + 
                    MMFormat.format(e) + MMFormat.format(s));
            }
        }
        else
        {
            System.out.println("Error with info = " + info.value);
            System.out.println("Check documentation of dsband");
        }
    }
}
