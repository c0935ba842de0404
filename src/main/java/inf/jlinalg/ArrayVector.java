/*
 * Writable vector whose backing array may be longer than size_, because setSize reuses any large
 * enough array through Arrays.lazyNewZero; getValues returns that array itself.
 */
package inf.jlinalg;

public class ArrayVector extends ArrayVectorReadOnly implements IVector, Rep1D {
    public ArrayVector() {
    }

    /**
     * Copies the entries into its own array, so later changes to the argument don't affect this
     * vector.
     */
    public ArrayVector(double[] values) {
        setSize(values.length);
        for (int i = 0; i < values.length; i++) values_[i] = values[i];
    }

    public ArrayVector(int size) {
        setSize(size);
    }

    /** See {@link IVector#add} 
     **/
    public void add(int index, double val) {
        values_[index] += val;
    }

    /**
     * Copies the whole backing array, including any slots beyond size_.
     */
    public Object clone() throws CloneNotSupportedException {
        ArrayVector c = new ArrayVector();
        c.size_ = size_;
        c.values_ = (double[])values_.clone();
        return c;
    }

    public double[] getValues() {
        return values_;
    }

    /** See {@link IVector#set} 
     **/
    public void set(int index, double val) {
        values_[index] = val;
    }

    /**
     * Zeros the first size entries, keeping the current array when it is long enough.
     */
    public void setSize(int size) {
        values_ = Arrays.lazyNewZero(size, values_);
        size_ = size;
    }

    public int getValuesCount() {
        return getSize();
    }
}
