/*
 * Solves a symmetric positive definite system held in skyline form by calling native NAG routines
 * from the jnag library. doInitialize sizes the matrix returned by getA from the info's size and
 * profile, and callers then fill it. factorize passes the stored values as both input and output,
 * so they are overwritten by the factorization and d_ is filled. backSolve then reuses those
 * values and d_ and overwrites b with the solution, so factorize must run first and b must have
 * the matrix size.
 */
package inf.jlinalg;

import inf.jnag.F01;
import inf.jnag.F04;
import inf.jnag.enums.SolveSystem;

public class SPDSkylineMatrixLSESolver extends DirectLSESolver {
  static {
    // The NAG routines are natives of the jnag library, as in SymmetricGeneralGESolver.
    System.loadLibrary("jnag");
  }

  private SymmetricSkylineMatrix ssm_ = new SymmetricSkylineMatrix();
  private double[] d_;
  /**
   * One-element array so the native routine can hand back its status code.
   */
  private int[] fail_ = {0};
  private SymmetricSkylineMatrixInfo aInfo_ = new SymmetricSkylineMatrixInfo(SymmetricMatrixInfo.WRITE_MODE_LOWER_TRIANGLE);
  
  public void factorize() throws SolveFailedException {
    F01.realCholeskySkyline(ssm_.getRowCount(), ssm_.getValues(), ssm_.getValuesCount(), ssm_.getEnvelope(), ssm_.getValues(), d_, fail_);

    // Codes 11, 17 and 19 become IllegalArgumentException, 367 and 368 become SolveFailedException
    // with a message, and any other nonzero code becomes a generic SolveFailedException.
    if (fail_[0] != 0) {
      switch (fail_[0]) {
        case 11:
          throw new IllegalArgumentException("NE_INT_ARG_LT");
          
        case 17:
          throw new IllegalArgumentException("NE_2_INT_ARG_LT");
          
        case 19:
          throw new IllegalArgumentException("NE_2_INT_ARG_GT");
          
        case 367:
          throw new SolveFailedException("Stiffness matrix not positive definite");
          
        case 368:
          throw new SolveFailedException("Stiffness matrix not positive definite but factorization performed");
          
        default:
          throw new SolveFailedException("Fail = " + fail_[0]);
      }
    }
  }
  
  public void backSolve(final double[] b) throws SolveFailedException {
    F04.realCholeskySkylineSolve(SolveSystem.LDLTX, ssm_
                                 .getRowCount(), 1, ssm_.getValues(), ssm_
                                 .getValuesCount(), d_, ssm_.getEnvelope(), b,
                                 b, fail_);

    if (fail_[0] != 0) {
      throw new SolveFailedException("Fail = " + fail_[0]);
    }
  }
  
  public IMatrix getA() {
    return ssm_;
  }

  protected void doInitialize() {
    ssm_.initialize(aInfo_.getSize(), aInfo_.getProfile());

    d_ = Arrays.lazyNew(aInfo_.getSize(), d_);
  }

  public QuadraticMatrixInfo getAInfo() {
    return aInfo_;
  }
}
