/*
 * Read access to vector entries; subclasses such as ArrayVector set size_ and values_, and size_
 * may be less than values_.length.
 */
package inf.jlinalg;

public class ArrayVectorReadOnly implements IVectorReadOnly {
    protected int size_;
    protected double[] values_;

    /** See {@link IVectorReadOnly#get} 
     **/

    public double get(int index) {
        return values_[index];
    }

    /** See {@link IVectorReadOnly#getSize} 
     **/

    public int getSize() {
        return size_;
    }
}
