package inf.jlinalg;

/**
 * A GeneralBandMatrix is the band-storage for a general (i.e. neither symmetric or
 * Hermitian) band matrix. Only the band is stored. The band storage is done
 * as in LAPACK: the matrix rows are shifted representation of the diagonals.
 *
 * Element (i, j) is stored in row superdiagonalsCount + i - j of column j,
 * with leading dimension subdiagonalsCount + superdiagonalsCount + 1.
 */

public class GeneralBandMatrix  implements  Rep1D, IMatrix
{
    //**************************************************************************
    // Public Interface
    //**************************************************************************
    
    public void add (int rowIndex, int columnIndex, double value) {
        // Positions outside the band have no slot, and only the assertions in getIndex guard this.
        values_[getIndex (rowIndex, columnIndex)] += value;
    }
     
    /**
     * Assigns the given source matrix to this one.
     */
    public void assign (IMatrixReadOnly source) {
        // First compute diagonalsCount
        int subdiagonalsCount = 0;
        int superdiagonalsCount = 0;         
        // Per row, the first nonzero from the left is the farthest subdiagonal and the first from
        // the right is the farthest superdiagonal, hence the breaks. Example: row 3 with a nonzero
        // in column 1 gives 2 subdiagonals.
        for (int i = 0; i < source.getRowCount (); i++) {
            for (int j = 0; j < Math.min (i, source.getColumnCount ()); j++) {
                if (source.get (i, j) != 0) {
                    int diff = i - j;
                    if (diff > subdiagonalsCount) subdiagonalsCount = diff;
                    break;
                }
            }
            for (int j = source.getColumnCount () - 1; j > i ; j--) {
                if (source.get (i, j) != 0) {
                    int diff = j - i;
                    if (diff > superdiagonalsCount) superdiagonalsCount = diff;
                    break;
                }
            }
        }
        // Resizes and zeroes the storage before copying. Entries outside the computed band are all
        // zero, so nothing is lost.
        initialize (source.getRowCount (), source.getColumnCount (), subdiagonalsCount, superdiagonalsCount);
        
        for (int i = 0; i < rowCount_; i++) {
            // The band is clipped to the matrix. Example: i=0, 1 subdiagonal, 2 superdiagonals and
            // 5 columns give j = 0..2.
            for (int j = Math.max (0, i - subdiagonalsCount_);
            j < Math.min (columnCount_, i + superdiagonalsCount_ + 1); j++) {
                set (i, j, source.get (i, j));
            }
        }
    }

    /**
     * Clone
     *
     * @see java.lang.Object#clone()
     */
    public Object clone () {
        // Exactly getValuesCount() values are copied, which may be fewer than the source's backing
        // array length.
        int valuesCount = getValuesCount ();
        GeneralBandMatrix result = new GeneralBandMatrix ();
        result.rowCount_ = rowCount_;
        result.columnCount_ = columnCount_;
        result.subdiagonalsCount_ = subdiagonalsCount_;
        result.superdiagonalsCount_ = superdiagonalsCount_;
        result.lda_ = lda_;
        result.values_ = new double[valuesCount];
        System.arraycopy (values_, 0, result.values_, 0, valuesCount);
        return result;
    }

    public double get (int rowIndex, int columnIndex) {
        // Out-of-band reads return 0 without touching storage, so get accepts any position, unlike
        // set and add.
        if (rowIndex - columnIndex > subdiagonalsCount_)
            return 0;
        if (columnIndex - rowIndex > superdiagonalsCount_)
            return 0;

        return values_[getIndex (rowIndex, columnIndex)];
    }
    
    public int getColumnCount () {
        return columnCount_;
    }
    
    int getIndex (int rowIndex, int columnIndex) {
        if (rowIndex > columnIndex) {
            assert rowIndex - columnIndex <= subdiagonalsCount_;
        } else {
            assert columnIndex - rowIndex <= superdiagonalsCount_;
        }
        // Example: 1 superdiagonal, 2 subdiagonals, lda 4; (2, 1) maps to 1 + 2 - 1 + 1*4 = 6.
        return superdiagonalsCount_ + rowIndex - columnIndex + columnIndex * lda_;
    }

    public int getLda () {
        return lda_;
    }
    
    public int getRowCount () {
        return rowCount_;
    }

    /**
     * Returns the subdiagonalsCount.
     */
    public int getSubdiagonalsCount () {
        return subdiagonalsCount_;
    }

    /**
     * Returns the superdiagonalsCount.
     */
    public int getSuperdiagonalsCount () {
        return superdiagonalsCount_;
    }

    public double[] getValues () {
        return values_;
    }

    public int getValuesCount () {
        // Example: lda 4 and 5 columns give 20 stored values.
        return lda_ * columnCount_;
    }

    /**
     * Sets all elements to zero. Reinits row and columnCount as well as
     * subdiagonalsCount and superdiagonalsCount.
     */
    public void initialize (int rowCount, int columnCount, int subdiagonalsCount, int superdiagonalsCount) {
        rowCount_ = rowCount;
        columnCount_ = columnCount;
        subdiagonalsCount_ = subdiagonalsCount;
        superdiagonalsCount_ = superdiagonalsCount;
        // The leading dimension equals the band width: sub + super + diagonal.
        lda_ = subdiagonalsCount_ + superdiagonalsCount_ + 1;
        values_ = Arrays.lazyNewZero (getValuesCount (), values_);
    }
    
    public void set (int rowIndex, int columnIndex, double value) {
        values_[getIndex (rowIndex, columnIndex)] = value;
    }

    //**************************************************************************
    // Private Members
    //**************************************************************************
    
    /** number of rows */
    private int rowCount_;

    /** number of columns */
    private int columnCount_;

    private int subdiagonalsCount_;
    
    private int superdiagonalsCount_;
    
    /** leading dimension */
    private int lda_;

    /** column wisely stored values */
    private double[] values_;
}
