/*
 * Read access to a matrix by row and column, plus cloning.
 */
package inf.jlinalg;

public interface IMatrixReadOnly {
    int getRowCount ();
    int getColumnCount ();
    double get (int row, int col);
    Object clone() throws  CloneNotSupportedException;
}
