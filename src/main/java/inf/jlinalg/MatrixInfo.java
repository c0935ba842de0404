package inf.jlinalg;

/**
 * Matrix info classes describe the properties of the matrix. The information
 * contained may include the matrix type and the size. It may also be the
 * bandwidth, blocking structure or other information necessary to efficiently
 * use matrices.
 */
public abstract class MatrixInfo {

}
