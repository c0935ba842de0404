/*
 * Read access to a vector by size and zero-based index.
 */
package inf.jlinalg;

public interface IVectorReadOnly {
    int getSize ();
    double get (int index);
}
