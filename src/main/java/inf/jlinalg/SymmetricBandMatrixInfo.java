/*
 * Adds a bandwidth to the symmetric info; the band solver turns it into (bandwidth - 1) / 2
 * sub-diagonals.
 */
package inf.jlinalg;

public class SymmetricBandMatrixInfo extends SymmetricMatrixInfo {
  private int bandwidth_;

  public SymmetricBandMatrixInfo(final int writeMode) {
    super(writeMode);
  }
  
  public int getBandwidth() {
    return bandwidth_;
  }

  public void setBandwidth(final int bandwidth) {
    bandwidth_ = bandwidth;
  }
}
