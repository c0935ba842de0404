package inf.jlinalg;

public interface IMatrix extends IMatrixReadOnly, Cloneable {
    void set (int row, int col, double value);
    /**
     * add accumulates into the entry while set replaces it. Band storage accepts neither outside
     * its band.
     */
    void add (int row, int col, double value);
    
    /**
     * Assigns another matrix to this matrix, copying all values.
     */
    void assign(IMatrixReadOnly matrix);
}
