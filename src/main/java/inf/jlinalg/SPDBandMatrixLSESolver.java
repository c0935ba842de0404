package inf.jlinalg;

import inf.jnag.F07;
import inf.jnag.enums.Order;
import inf.jnag.enums.Uplo;

import org.netlib.lapack.Dpbtrf;
import org.netlib.lapack.Dpbtrs;
import org.netlib.util.intW;

public class SPDBandMatrixLSESolver extends DirectLSESolver {
  /**
   * Array containing availability of all solver implementations.  
   */
  private static boolean[] availableSolverImpls = new boolean[3];
  public static final int SOLVER_IMPL_JAVA  = 0;
  public static final int SOLVER_IMPL_JNAG = 1;
  public static final String[] SOLVER_IMPL_NAMES = {"jlapack", "jnag"};

  private static int solverImpl_ = -1;
  private static int[] solverPrefs_ = {SOLVER_IMPL_JNAG, SOLVER_IMPL_JAVA};

  private SymmetricBandMatrix a_ = new SymmetricBandMatrix();
  private SymmetricBandMatrixInfo aInfo_ = new SymmetricBandMatrixInfo(SymmetricMatrixInfo.WRITE_MODE_LOWER_TRIANGLE);
  private intW info_ = new intW(0);
  private int[] infoA_ = {0};

  static {
    availableSolverImpls[SOLVER_IMPL_JAVA] = true;

    try {
      System.loadLibrary("jnag");

      availableSolverImpls[SOLVER_IMPL_JNAG] = true;
    } catch (UnsatisfiedLinkError e) {
      ;
    }
    
    setSolverImpl(getDefaultSolverImpl());
  }

  /**
   * Determine, which of the available solver implementations is the most
   * preferred one.
   * @return the most preferred solver implementation
   */
  public static int getDefaultSolverImpl() {
    for (int i = 0; i < solverPrefs_.length; i++) {
      if (availableSolverImpls[solverPrefs_[i]]) {
        return solverPrefs_[i];
      }
    }
    // Not reached while SOLVER_IMPL_JAVA is always marked available.
    throw new Error();
  }

  /**
   * Return the currently used solver implementation.
   * @return solver implementation as one of the supported values
   * SOLVER_IMPL_XXX.
   */
  public static int getSolverImpl() {
    return solverImpl_;
  }
    
  /**
   * Set the solver implementation used for computing the Cholesky
   * decomposition of symmetric matrices.
   * @param solverImpl preffered solver implementation. it has to be one of the
   * supported values SOLVER_IMPL_XXX.
   */
  public static void setSolverImpl(final int solverImpl) {
    // A value outside the array range throws ArrayIndexOutOfBoundsException rather than
    // IllegalArgumentException.
    if (availableSolverImpls[solverImpl] == false) {
      throw new IllegalArgumentException("Solver implementation not available");
    }

    solverImpl_ = solverImpl;
  }

  /**
   * Captured when the instance is created, so later calls to setSolverImpl affect only solvers
   * created afterwards.
   */
  private final int iSolverImpl_ = solverImpl_;

  SPDBandMatrixLSESolver() {
  }

  /**
   * Must follow a successful factorize. b holds one right-hand side of length getRowCount() and is
   * overwritten with the solution.
   */
  public void backSolve(final double[] b) {
    int info;

    switch (iSolverImpl_) {
      case SOLVER_IMPL_JNAG:
        F07.hec(Order.COL_MAJOR, 
                Uplo.LOWER, 
                a_.getRowCount(),
                a_.getDiagCount(),
                1, 
                a_.getValues(), 
                a_.getDiagCount() + 1,  
                b, 
                a_.getRowCount(),
                infoA_);

        info = infoA_[0];
        break;
        
      case SOLVER_IMPL_JAVA:
        // The leading dimension diagCount + 1 matches the column-by-column lower band layout of
        // SymmetricBandMatrix.
        Dpbtrs.dpbtrs("L", 
                      a_.getRowCount(),
                      a_.getDiagCount(),
                      1,
                      a_.getValues(), 
                      0, 
                      a_.getDiagCount() + 1,
                      b, 
                      0, 
                      a_.getRowCount(),
                      info_);
        info = info_.val;
        break;
        
      default:
        throw new Error();
    }

    if (info != 0) {
      throw new Error("Wrong value in parameter " + (-info));
    }
  }

  protected void doInitialize() {
    final int bandwidth = aInfo_.getBandwidth();
    // Example: bandwidth 5 gives 2 diagonals below the main diagonal.
    final int diagCount = (bandwidth - 1) / 2;

    // The bandwidth consists of the main diagonal and the same number of
    // sub- and super-diagonals, so it must be odd.
    assert ((bandwidth - 1) % 2) == 0;

    a_.initialize(aInfo_.getSize(), diagCount);
  }

  /**
   * The band values are overwritten in place by the Cholesky factor, so getA no longer holds the
   * assembled matrix afterwards.
   */
  public void factorize() throws SolveFailedException {
    int info;

    switch (iSolverImpl_) {
      case SOLVER_IMPL_JNAG:
        F07.hdc(Order.COL_MAJOR,
                Uplo.LOWER,
                a_.getRowCount(), 
                a_.getDiagCount(), 
                a_.getValues(),
                a_.getDiagCount() + 1,
                infoA_);

        info = infoA_[0];
        break;
        
      case SOLVER_IMPL_JAVA:
        Dpbtrf.dpbtrf("L", 
                      a_.getRowCount(), 
                      a_.getDiagCount(), 
                      a_.getValues(), 
                      0,
                      a_.getDiagCount() + 1, 
                      info_);
        info = info_.val;
        break;
        
      default:
        throw new Error();
    }

    // A negative info marks a bad argument, reported as a programming error. A positive info is
    // the order of the leading minor that is not positive definite.
    if (info < 0) {
      throw new Error("Wrong value in parameter " + (-info));
    }

    if (info > 0) {
      throw new SolveFailedException("Singular stiffness matrix (" + info + ")");
    }
  }

  public IMatrix getA() {
    return a_;
  }

  public QuadraticMatrixInfo getAInfo() {
    return aInfo_;
  }
}
