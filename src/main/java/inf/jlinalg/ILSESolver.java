package inf.jlinalg;

/**
 * In the direct solvers, solve overwrites rhs with the solution.
 */
public interface ILSESolver
{
    void initialize ();
    /**
     * Solves the system for the given right-hand side.
     *
     * @exception SolveFailedException
     */
    void solve (double[] rhs) throws SolveFailedException;

    IMatrix getA ();

    QuadraticMatrixInfo getAInfo ();

}
