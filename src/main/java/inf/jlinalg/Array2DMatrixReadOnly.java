/*
 * Read-only matrix over a caller's double[][], indexed values_[row][column]; the array is stored
 * rather than copied, so later writes to it show through.
 */
package inf.jlinalg;

public class Array2DMatrixReadOnly implements IMatrixReadOnly {
    double[][] values_;

    public Array2DMatrixReadOnly(double[][] values) {
        values_ = values;
    }

    /** See {@link IMatrixReadOnly#get} 
     **/
    public double get(int idx1, int idx2) {
        return values_[idx1][idx2];
    }

    /** See {@link IMatrixReadOnly#getColumnCount} 
     **/
    public int getColumnCount() {
        // Takes the width from row 0, so it needs at least one row and assumes every row has that
        // length.
        return values_[0].length;
    }

    /** See {@link IMatrixReadOnly#getRowCount} 
     **/
    public int getRowCount() {
        return values_.length;
    }

    /**
     * Copies each row separately and returns a writable Array2DMatrix.
     */
    public Object clone() throws CloneNotSupportedException {
        double[][] newValues = new double[values_.length][];
        for (int i = 0; i < newValues.length; i++)
            newValues[i] = (double [])values_[i].clone();
        return new Array2DMatrix(newValues);
    }
}
