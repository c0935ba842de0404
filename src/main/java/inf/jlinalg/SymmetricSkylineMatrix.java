/*
 * Stores a symmetric square matrix by keeping, for each row i, the envelope[i] entries of the
 * lower triangle that end at the diagonal, packed row after row in values_, with offsets_[i]
 * marking where row i begins. initialize must run before any access, because it validates the
 * envelope, computes the total count and the offsets, and allocates values_. get, set and add swap
 * (row, col) into the lower triangle so that both halves map to one slot, and get returns 0.0
 * outside the envelope.
 */
package inf.jlinalg;

/**
 * Representation of a symmetric matrix as a skyline matrix (concept of matrix with profile).
 *
 * <dl><dt><b>Implementation:</b></dt><dd>
 * - the entries of the lower triangle inside the envelope are stored row by row
 * in a 1-dimensional field</dd></dl>
 */
public class SymmetricSkylineMatrix implements IMatrix, Rep1D {

    private int valuesCount_;
    /**
     * Start index in values_ of each row; offsets_[i] is the sum of envelope_[0..i-1].
     */
    private int[] offsets_;
    private int size_;
    /**
     * envelope_[i] counts the stored entries of row i, from column i+1-envelope_[i] up to the
     * diagonal; it is the caller's array, kept by reference.
     */
    private int[] envelope_;

    private double[] values_;

    public SymmetricSkylineMatrix() {
    }

    /**
     * The position must lie inside the envelope, which getIndex checks only by assert.
     */
    public void add(final int row, final int col, final double value) {
        values_[getIndexSymm(row, col)] += value;
    }

    /**
     * The copy gets its own offsets, envelope and values arrays, so changes to it don't reach this
     * matrix.
     */
    public Object clone() throws CloneNotSupportedException {
        final SymmetricSkylineMatrix result = new SymmetricSkylineMatrix();

        result.valuesCount_ = valuesCount_;
        result.offsets_ = (int[]) offsets_.clone();
        result.size_ = size_;
        result.envelope_ = (int[]) envelope_.clone();

        result.values_ = new double[valuesCount_];
        System.arraycopy(values_, 0, result.values_, 0, valuesCount_);

        return result;
    }

    public double get(final int row, final int col) {
        final int irow = col > row?  col : row;
        final int icol = col > row? row : col;

        // Example: with envelope_[2] = 2, entry (2,0) has distance 2 > 1 and reads as 0.0, while
        // (2,1) is stored.
        if (Math.abs(irow - icol) > envelope_[irow] - 1) {
            return 0.0;
        }

        return values_[getIndex(irow, icol)];
    }

    public int getColumnCount() {
        return size_;
    }

    public int getValuesCount() {
        return valuesCount_;
    }

    /**
     * Returns the number of rows and columns in the matrix.
     * @return the rows count and columns count.
     */
    public int getRowCount() {
        return size_;
    }

    public int[] getEnvelope() {
        return envelope_;
    }

    public double[] getValues() {
        return values_;
    }

    private int getIndexSymm(final int row, final int col) {
        final int irow = col > row?  col : row;
        final int icol = col > row? row : col;

        return getIndex(irow, icol);
    }

    private int getIndex(final int row, final int col) {
        assert (row < size_ && col < size_);
        assert (row >= 0 && col >= 0);
        assert (row - col < envelope_[row]);

        // row+1-envelope_[row] is the first stored column. Example: envelope {1,2,2} gives offsets
        // {0,1,3}, so entry (2,1) maps to 3 + 1 - 1 = 3 and (2,2) maps to 4, the last of five
        // values.
        return offsets_[row] + col - (row + 1 - envelope_[row]);
    }

    public void initialize(final int size, final int[] envelope) {
        valuesCount_ = 0;
        size_= size;
        envelope_ = envelope;

        if (envelope.length < size) {
            throw new IllegalArgumentException("Length of envelope too small: "
                    + envelope.length);
        }

        for (int i = 0; i < size; ++i) {
            // Each row must store at least its diagonal and cannot reach left of column 0.
            if (envelope[i] < 1 || (envelope[i] > i+1)) {
                throw new IllegalArgumentException("Illegal entry in envelope: i = " + i + ", envelope[i] = " + envelope[i]);
            }
            valuesCount_ += envelope_[i];
        }

        offsets_ = Arrays.lazyNew(size_, offsets_);

        for (int i = 1; i < size; ++i) {
            offsets_[i] = offsets_[i - 1] + envelope_[i - 1];
        }

        values_ = Arrays.lazyNewZero(valuesCount_, values_);
    }

    public void set(final int row, final int col, final double value) {
        values_[getIndexSymm(row, col)] = value;
    }

    public void assign(IMatrixReadOnly a) {
        if (a.getRowCount() != a.getColumnCount()) {
            throw new IllegalArgumentException("The matrix a must be quadratic");
        }
        int[] envelope = new int[a.getRowCount()];
        for (int i = 0; i < a.getRowCount(); i++) {
            // The envelope of row i starts at the first nonzero entry from the left. A row with no
            // nonzero entry up to the diagonal stores just its diagonal.
            envelope[i] = 1;
            // Example: row 2 = [0, 5, 7] first hits a nonzero at j = 1, so envelope[2] = 3 - 1 =
            // 2.
            for (int j = 0; j <= i; j++) {
                if (a.get(i, j) != 0.0) {
                    envelope[i] = i + 1 - j;
                    break;
                }
            }
        }
        initialize(a.getRowCount(), envelope);
        for (int i=0; i < size_; ++i) {
            for (int j=i-envelope[i]+1; j <= i; ++j) {
                // Symmetry is compared only at positions inside the derived envelope.
                if (a.get(i,j) != a.get(j,i)) {
                    throw new IllegalArgumentException(
                            "The matrix a must be symmetric (a["+i+"]["+j+"] = "+a.get(i, j)+
                            " a["+j+"]["+i+"] = "+a.get(j,i));
                }
                set(i, j, a.get(i, j));
            }
        }
    }
}
