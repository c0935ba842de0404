package inf.jlinalg;

/**
 * Implementations of this interface are able to solve generalized eigenproblems like
 * <pre>
 * A|x> = L B|x>
 * </pre>
 */
public interface GESolver
{
    void initialize ();

    IMatrix getA ();

    QuadraticMatrixInfo getAInfo ();

    IMatrix getB ();

    QuadraticMatrixInfo getBInfo ();

    /**
     * Results for L and x of A|x> = L B|x>, as produced by solve.
     */
    IVectorReadOnly getEigenvalues();

    IMatrixReadOnly getEigenvectors();

    /**
     * Solves the eigenproblem.
     *
     * @exception SolveFailedException
     */
    void solve () throws SolveFailedException;
}
