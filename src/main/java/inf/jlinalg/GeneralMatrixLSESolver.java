/*
 * Solves A x = b for a square dense column-major A by LAPACK LU factorization with row pivoting,
 * then forward and back substitution. The inherited initialize sizes a_ and ipiv_ from aInfo_; the
 * first solve then factorizes a_ in place, replacing A with its L and U factors, which later
 * solves reuse. So A must be filled through getA after initialize and before the first solve.
 */
package inf.jlinalg;

import org.netlib.util.intW;

/**
 * Solves the linear system equation A x = b with A given on full basis, based
 * on LAPACK.
 */

public class GeneralMatrixLSESolver extends DirectLSESolver
{
    //**************************************************************************
    // Public Interface
    //**************************************************************************

    public void doInitialize () {
        a_.setSize (aInfo_.getSize (), aInfo_.getSize ());
        ipiv_= Arrays.lazyNew (aInfo_.getSize (), 0, ipiv_);        
    }

    public void factorize () throws SolveFailedException {
        /* DECOMPOSITION */
        final int n = aInfo_.getSize ();
        // Leading dimension n fits the n-by-n column-major array; the row interchanges go into
        // ipiv_ for dgetrs to reuse.
        org.netlib.lapack.Dgetrf.dgetrf (n, n, a_.getValues (),0,n,ipiv_,0,info_);

        // A negative info marks a bad argument, while a positive k means U(k,k) is exactly zero
        // and A is singular.
        if (info_.val < 0) throw new Error ("Wrong value in parameter " + (-info_.val));
        if (info_.val > 0) throw new SolveFailedException ("Factorization failed, upper triangle matrix U[" + info_.val + "]" + "[" + info_.val + "] is zero");
    }

    public void backSolve (double[] b) {
        /* BACK SOLVE */
        final int n = aInfo_.getSize ();
        // One right-hand side; b is overwritten with the solution.
        org.netlib.lapack.Dgetrs.dgetrs ("No transpose" /* trans */, n /* n */, 1 /* nrhs */,
                                         a_.getValues (),0,n,ipiv_,0,
                                         b,0,n,
                                         info_);
        if (info_.val != 0) throw new Error ("Wrong value in parameter " + (- info_.val));
    }

    public IMatrix getA () {
        return a_;
    }

    public QuadraticMatrixInfo getAInfo () {
        return aInfo_;
    }
    
    //**************************************************************************
    // Private Members
    //**************************************************************************
    
    private intW info_ = new intW (0);
    private int[] ipiv_;

    // column-wise storage, as LAPACK expects
    private Array1DMatrix a_ = Array1DMatrix.create (Array1DMatrix.ORDERING_COLUMN_MAJOR);
    private QuadraticMatrixInfo aInfo_ = new QuadraticMatrixInfo ();
}
