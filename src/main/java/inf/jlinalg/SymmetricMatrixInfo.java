/*
 * Adds to the square-matrix size a write mode, fixed at construction, naming which triangles are
 * written: both, the lower or the upper.
 */
package inf.jlinalg;

public class SymmetricMatrixInfo extends QuadraticMatrixInfo {
  public static final int WRITE_MODE_BOTH_TRIANGLES = 0;
  public static final int WRITE_MODE_LOWER_TRIANGLE = 1;
  public static final int WRITE_MODE_UPPER_TRIANGLE = 2;
  
  private final int writeMode_;

  public SymmetricMatrixInfo(final int writeMode) {
    writeMode_ = writeMode;
  }

  public int getWriteMode() {
    return writeMode_;
  }
}
