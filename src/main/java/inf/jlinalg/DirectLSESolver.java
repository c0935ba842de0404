package inf.jlinalg;

/**
 * Direct solver: factorizes the matrix once and back-solves for each
 * right-hand side.
 */

public abstract class DirectLSESolver implements ILSESolver
{
    //**************************************************************************
    // Public Interface
    //**************************************************************************
    
    public DirectLSESolver () {
    }

    /**
     * Clears the flag so the next solve factorizes again, for example after A has changed.
     */
    public void initialize () {
        factorized_ = false;
        doInitialize ();
    }

    /**
     * Factorizes on first use, then back-solves in place.
     */
    public void solve (double[] rhs) throws SolveFailedException {
        // The flag is set only after factorize returns. A thrown SolveFailedException leaves it
        // false, so the next solve retries.
        if (! factorized_) {
            factorize ();
            factorized_ = true;
        }
        // rhs is overwritten with the solution.
        backSolve (rhs);
    }
    
    protected abstract void doInitialize ();

    public abstract void factorize () throws SolveFailedException;

    public abstract void backSolve (double[] rhs) throws SolveFailedException;

    //**************************************************************************
    // Private Members
    //**************************************************************************
    
    boolean factorized_ = false;
}
