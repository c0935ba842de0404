/*
 * Writable matrix over a row-indexed double[][], where add and set address values_[row][column]
 * directly. assign first calls setSize and then has BLAM.copy fill the fresh array.
 */
package inf.jlinalg;

public class Array2DMatrix extends Array2DMatrixReadOnly implements IMatrix {
    public Array2DMatrix(double[][] values) {
        super(values);
    }

    /**
     * values_ stays null until setSize or assign runs.
     */
    public Array2DMatrix() {
        super(null);
    }

    public Array2DMatrix(int size, int columnSize) {
        this(new double[size][columnSize]);
    }

    public void assign(IMatrixReadOnly source) {
        setSize( source.getRowCount(), source.getColumnCount() );
        BLAM.copy(source,this);
    }

    /**
     * Always allocates a new zero-filled array, dropping the old values even when the size is
     * unchanged.
     */
    public void setSize(int rows, int columns) {
        values_ = new double[rows][columns];
    }

    /** See {@link IMatrix#add} 
     **/
    public void add(int idx1, int idx2, double val) {
        values_[idx1][idx2] += val;
    }

    /** See {@link IMatrix#set} 
     **/
    public void set(int idx1, int idx2, double val) {
        values_[idx1][idx2] = val;
    }
}
