package inf.jlinalg;

/**
 * The lower band is stored column by column: (row, col) and (col, row) share one slot, so adding
 * to both adds twice.
 */
public class SymmetricBandMatrix implements IMatrix, Rep1D {
  private int diagCount_;
  private int size_;
  private double[] values_;
  
  /**
   * Add a value to an entry in the matrix.
   * @param row entry row
   * @param col entry column
   * @param value value to be added to current entry
   */
  public void add(final int row, final int col, final double value) {
    values_[getIndex(row, col)] += value;
  }

  /**
   * Clone matrix
   * @return clone
   */
  public Object clone() {
    final int valuesCount = getValuesCount();

    final SymmetricBandMatrix result = new SymmetricBandMatrix();
    result.diagCount_ = this.diagCount_;
    result.size_ = this.size_;
    result.values_ = new double[valuesCount];
    // Only the used prefix is copied, so the clone's array may be shorter than this one's.
    System.arraycopy(values_, 0, result.values_, 0, valuesCount);
    
    return result;
  }

  /**
   * Access an entry in the matrix.
   * @param row entry row
   * @param col entry column
   * @return content of matrix entry
   */
  public double get(final int row, final int col) {
    // Entries outside the band read as 0. set and add do not accept them and rely only on the
    // assertions in getIndex.
    if (Math.abs(row - col) > diagCount_) {
      return 0;
    } else {
      return values_[getIndex(row, col)];
    }
  }

  /**
   * Return the number of columns in the matrix.
   * @return number of columns
   */
  public int getColumnCount() {
    return size_;
  }

  public int getDiagCount() {
    return diagCount_;
  }

  /**
   * Get the index of an element of the matrix inside the value vector.
   * @param row matrix row
   * @param col matrix column
   * @return index of the value
   */
  private int getIndex(int row, int col) {
    if (col > row) {
      final int tmp = col;
      col = row;
      row = tmp;
    }
    assert row >= 0 && col >= 0;
    assert row < size_;
    assert (row - col) <= diagCount_;

    // Offset row - col within column col, which starts at col * (diagCount + 1). Example:
    // diagCount 2 and entry (3, 1) give 3 + 1 * 2 = 5.
    return row + col * diagCount_;
  }

  /**
   * Return the number of rows in the matrix.
   * @return number of rows
   */
  public int getRowCount() {
    return size_;
  }

  /**
   * Return internal representation of the values of the matrix:
   * The lower band stored column by column, each column holding the diagonal
   * element followed by the elements below it within the band.
   * Note that the returned array may have a unused part at the end.
   * @return values of the matrix WITHOUT any elements above the main diagonal.
   */
  public double[] getValues() {
    return values_;
  }
  
  /**
   * Return the number of values in the matrix. Note that this is the number of
   * used entries of the array returned by {@link #getValues()}. It may be bigger
   * than the number of non-zero values in the matrix.
   * @return number of values in the banded compressed matrix.
   */
  public int getValuesCount() {
    // The last diagCount columns have fewer band entries, so part of this count is never a matrix
    // entry.
    return size_ * (diagCount_ + 1);
  }

  /**
   * Initialize matrix to a given dimension and band width. All values are
   * set to zero.
   * @param size size of the square matrix
   * @param diagCount number of diagonals below the main diagonal
   */
  public void initialize(final int size, final int diagCount) {
    size_ = size;
    diagCount_ = diagCount;

    values_ = Arrays.lazyNewZero(getValuesCount(), values_);
  }

  /**
   * Set an entry in the matrix.
   * @param row entry row
   * @param col entry column
   * @param value new value of the entry
   */
  public void set(final int row, final int col, final double value) {
    values_[getIndex(row, col)] = value;
  }

  /**
   * Assign values to this matrix.
   * @param src source matrix
   * @throws IllegalArgumentException if the matrix is not square or if it is not
   * symmetric up to the bandwidth
   */
  public void assign(final IMatrixReadOnly src) {
    final int size = src.getRowCount();
    
    if (size != src.getColumnCount()) {
      throw new IllegalArgumentException("The matrix a must be quadratic");
    }
    
    // The band width comes from the lower triangle only. Upper entries beyond that band are not
    // compared.
    final int diagCount = MatrixUtil.subdiagonalsCount(src);
    
    initialize(src.getRowCount(), diagCount);
    
    for (int i = 0; i < size_; i++) {
      for (int j = Math.max(0, i - diagCount); j <= i; j++) {
        if (src.get(i, j) != src.get(j, i)) {
          throw new IllegalArgumentException("The matrix a must be symmetric (a[" + i + "][" + j + "] = " + src.get(i, j)
                        + " a[" + j + "][" + i + "] = " + src.get(j, i));
        }
        
        set(i, j, src.get(i, j));
      }
    }
  }
}
