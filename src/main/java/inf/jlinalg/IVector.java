/*
 * Writable vector: per-index set and accumulate on top of read access.
 */
package inf.jlinalg;

public interface IVector extends IVectorReadOnly, Cloneable {
    void set (int index, double value);
    void add (int index, double value);
    Object clone () throws CloneNotSupportedException;
}
