/*
 * Computes eigenvalues and eigenvectors of the generalized symmetric problem for A and B through a
 * native NAG routine from the jnag library. Callers set the same size on both infos and call
 * initialize to size A, B, the eigenvalue vector and the eigenvector matrix. They then fill A and
 * B through getA and getB, in both triangles as the write mode says, and call solve. solve writes
 * into the arrays that getEigenvalues and getEigenvectors return.
 */
package inf.jlinalg;

import inf.jnag.F02;

public class SymmetricGeneralGESolver implements GESolver {
  static {
    System.loadLibrary("jnag");
  }
  
  private Array1DMatrix a_ = Array1DMatrix.create(Array1DMatrix.ORDERING_ROW_MAJOR);
  private SymmetricMatrixInfo aInfo_ = new SymmetricMatrixInfo(SymmetricMatrixInfo.WRITE_MODE_BOTH_TRIANGLES);
  private Array1DMatrix b_ = Array1DMatrix.create(Array1DMatrix.ORDERING_ROW_MAJOR);
  private SymmetricMatrixInfo bInfo_ = new SymmetricMatrixInfo(SymmetricMatrixInfo.WRITE_MODE_BOTH_TRIANGLES);

  private int[] info_ = {0};
  private ArrayVector r_ = new ArrayVector();
  private Array1DMatrix v_ = Array1DMatrix.create(Array1DMatrix.ORDERING_ROW_MAJOR);
  
  public SymmetricGeneralGESolver() {
  }
  
  public IMatrix getA() {
    return a_;
  }

  public QuadraticMatrixInfo getAInfo() {
    return aInfo_;
  }

  public IMatrix getB() {
    return b_;
  }

  public QuadraticMatrixInfo getBInfo() {
    return bInfo_;
  }

  public IVectorReadOnly getEigenvalues() {
    return r_;
  }

  public IMatrixReadOnly getEigenvectors() {
    return v_;
  }

  public void initialize() {
    // Only checked when assertions are enabled; otherwise A's size alone sizes all four objects.
    assert aInfo_.getSize() == bInfo_.getSize();
    
    final int size = aInfo_.getSize();

    a_.setSize(size, size);
    b_.setSize(size, size);
    r_.setSize(size);
    v_.setSize(size, size);
  }

  public void solve() throws SolveFailedException {
    F02.realSymmGeneralEigensystem(aInfo_.getSize(), a_.getValues(), b_.getValues(), r_.getValues(),
                                   v_.getValues(), info_);

    // Codes 11 and 17 become IllegalArgumentException, 73 becomes OutOfMemoryError, and 367, 371
    // and any other nonzero code become SolveFailedException.
    if (info_[0] != 0) {
      switch (info_[0]) {
        case 11:
        case 17:
          throw new IllegalArgumentException("Illegal argument");
          
        case 73:
          throw new OutOfMemoryError();
          
        case 367:
          throw new SolveFailedException("Matrix b is not positive definite");
          
        case 371:
          throw new SolveFailedException("Too many iterations needed");
          
        default:
          throw new SolveFailedException("XXX");
      }
    }
  }
}
