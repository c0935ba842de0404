/*
 * Stores one size for a square matrix, which solvers read to dimension it.
 */
package inf.jlinalg;

public class QuadraticMatrixInfo extends MatrixInfo {
  private int size;

  public int getSize() {
    return size;
  }

  public void setSize(final int size) {
    this.size = size;
  }
}
