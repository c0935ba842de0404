package inf.jlinalg;

/** Implementation of {@link IMatrix} using a one-dimensional array.
 * This class is abstract because there are two variants of this
 * class: a version that arranges the 1D array according to the row
 * major order and another version that uses the column major
 * order.
 * <br>
 * You can use the {@link #create(int)} static method to create one of
 * these objects.
 **/
public abstract class Array1DMatrix implements IMatrix, Rep1D {
    /** 1D array is laid out column by column */
    public static final int ORDERING_COLUMN_MAJOR = 1;

    /** 1D array is laid out row by row */
    public static final int ORDERING_ROW_MAJOR = 0;

    int columnCount_, rowCount_;

    /**
     * May be longer than rowCount_*columnCount_ because setSize reuses a large enough array.
     * getValuesCount gives the length in use.
     */
    double[] values_;

    /** Create a new matrix with a 1D array with either a row major or column
     * major ordering of the elements.
     * @param ordering Either {@link #ORDERING_COLUMN_MAJOR} or {@link
     * #ORDERING_ROW_MAJOR}
     **/
    public static Array1DMatrix create(int ordering) {
        // Any other ordering value throws IllegalArgumentException.
        Array1DMatrix a;

        switch (ordering) {
            case ORDERING_COLUMN_MAJOR:
                a = new ColumnMajor();
            break;
        case ORDERING_ROW_MAJOR:
            a = new RowMajor();
            break;
        default:
            throw new IllegalArgumentException();
        }
        return a;
    }

    /**
     * setSize zeroes this matrix before BLAM.copy fills it from source.
     */
    public void assign(IMatrixReadOnly source) {
        setSize( source.getRowCount(), source.getColumnCount() );
        BLAM.copy(source,this);
    }

    public abstract Object  clone();

    /**
     * Copies only the rowCount_*columnCount_ entries in use, so the clone's array is exactly sized
     * even when this one's is larger.
     */
    Object clone(Array1DMatrix a) {
        int len = columnCount_ * rowCount_;
        a.columnCount_ = columnCount_;
        a.rowCount_ = rowCount_;
        a.values_ = new double[len];
        System.arraycopy(values_, 0, a.values_, 0, len);
        return a;
    }

    public int getColumnCount() {
        return columnCount_;
    }

    public abstract int getOrdering();

    public int getRowCount() {
        return rowCount_;
    }

    /**
     * Returns the backing array itself, so writes through it change the matrix. It may hold more
     * than getValuesCount entries.
     */
    public double[] getValues() {
        return values_;
    }

    public int getValuesCount() {
        return rowCount_ * columnCount_;
    }

    /**
     * Reuses values_ when it is large enough, zeroing its first rows*columns entries. The earlier
     * contents are lost either way.
     */
    public void setSize(int rows, int columns) {
        columnCount_ = columns;
        rowCount_ = rows;
        values_ = Arrays.lazyNewZero(columnCount_ * rowCount_, values_);
    }

    /**
     * Element (r, c) is at r*columnCount_ + c. For example, with 3 columns, (1, 2) is index 5.
     */
    private static class RowMajor extends Array1DMatrix {
        public void add(int idx1, int idx2, double val) {
            // Only upper bounds are asserted, and only with assertions enabled. Otherwise only the
            // array length limits the index.
            assert idx1 < rowCount_;
            assert idx2 < columnCount_;
            values_[idx1 * columnCount_ + idx2] += val;
        }

        public Object clone() {
            return clone(new RowMajor());
        }

        public double get(int idx1, int idx2) {
            assert idx1 < rowCount_;
            assert idx2 < columnCount_;
            return values_[idx1 * columnCount_ + idx2];
        }

        public int getOrdering() {
            return ORDERING_ROW_MAJOR;
        }

        public void set(int idx1, int idx2, double val) {
            assert idx1 < rowCount_;
            assert idx2 < columnCount_;
            values_[idx1 * columnCount_ + idx2] = val;
        }
    }

    /**
     * Element (r, c) is at r + c*rowCount_. For example, with 2 rows, (1, 2) is index 5.
     */
    private static class ColumnMajor extends Array1DMatrix {
        public void add(int idx1, int idx2, double val) {
            assert idx1 < rowCount_;
            assert idx2 < columnCount_;
            values_[idx1 + idx2 * rowCount_] += val;
        }

        public Object clone() {
            return clone(new ColumnMajor());
        }

        public double get(int idx1, int idx2) {
            assert idx1 < rowCount_;
            assert idx2 < columnCount_;
            return values_[idx1 + idx2 * rowCount_];
        }

        public int getOrdering() {
            return ORDERING_COLUMN_MAJOR;
        }

        public void set(int idx1, int idx2, double val) {
            assert idx1 < rowCount_;
            assert idx2 < columnCount_;
            values_[idx1 + idx2 * rowCount_] = val;
        }
    }

}
