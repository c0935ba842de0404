package inf.jlinalg;

/**
 * This class is a macro class for Basic Linear Algebra Operations.
 * <P>
 *
 * Operands with a one-dimensional representation (Rep1D) are handled by the
 * Netlib BLAS routines.
 */

public class BLAM
{
    //**************************************************************************
    // Public Interface
    //**************************************************************************

    /*
     * Adds a scaled matrix to another one.
     * 
     * <pre>
     *  matrixOut = matrixOut + alpha * matrixInp
     * </pre>
     */
    public static void add (double alpha, IMatrixReadOnly  matrixInp, IMatrix matrixOut) {
        // Dimension checks are assertions only, so with assertions disabled a size mismatch is not
        // caught here.
        checkMatrixDimensions (matrixInp, matrixOut);
        // The fast path adds the raw storage arrays slot by slot, so it is taken only when both
        // operands store their values in the same layout.
        if (sameLayout (matrixInp, matrixOut)) {
            add (alpha, (Rep1D)matrixInp, (Rep1D)matrixOut);
        } else {
            for (int i = 0; i < matrixInp.getRowCount (); i++) {
                for (int j = 0; j < matrixInp.getColumnCount (); j++) {
                    double value = matrixInp.get (i, j);
                    // Zero entries are skipped, so matrixOut.add is called only where the input is
                    // nonzero. Positions outside a sparse or band target's stored pattern are then
                    // never touched. A symmetric target keeps (i, j) and (j, i) in one slot, so it
                    // gets the lower triangle alone.
                    if (value != 0 && (j <= i || !(matrixOut instanceof SymmetricBandMatrix
                                                   || matrixOut instanceof SymmetricSkylineMatrix)))
                        matrixOut.add (i, j, alpha * value);
                }
            }
        }
    }

    /*
     * Adds a scaled vector to another one.
     * <pre>
     *  vectorOut = vectorOut + alpha * vectorInp
     * </pre>
     */
    public static void add (double alpha, IVectorReadOnly vectorInp, IVector vectorOut) {
        checkVectorDimensions(vectorInp, vectorOut);
        if (vectorInp instanceof Rep1D && vectorOut instanceof Rep1D) {
            add(alpha, (Rep1D)vectorInp, (Rep1D)vectorOut);
        } else {
            for (int i = 0; i < vectorInp.getSize(); i++) {
                vectorOut.set (i, alpha * vectorInp.get (i) + vectorOut.get (i));
            }
        }
    }

    /**
     * The input's value count is used as the length for both arrays, so the output array must hold
     * at least that many values.
     */
    private static void add (double alpha, Rep1D Rep1DMatrixInp, Rep1D Rep1DMatrixOut) {
        org.netlib.blas.Daxpy.daxpy(Rep1DMatrixInp.getValuesCount (), alpha,
                                            Rep1DMatrixInp.getValues (), 0, 1,
                                            Rep1DMatrixOut.getValues (), 0, 1);
    }
    
    /**
     * True where both matrices keep their values in raw arrays of the same layout: the same class
     * (row or column major, band, skyline) holding the same number of values, with the same
     * subdiagonal count for general band matrices and the same envelope for skyline matrices.
     */
    private static boolean sameLayout (IMatrixReadOnly matrix1, IMatrixReadOnly matrix2) {
        int n = matrix1.getRowCount ();
        return matrix1 instanceof Rep1D && matrix2 instanceof Rep1D
            && matrix1.getClass () == matrix2.getClass ()
            && ((Rep1D)matrix1).getValuesCount () == ((Rep1D)matrix2).getValuesCount ()
            && (!(matrix1 instanceof GeneralBandMatrix) || ((GeneralBandMatrix)matrix1).getSubdiagonalsCount ()
                == ((GeneralBandMatrix)matrix2).getSubdiagonalsCount ())
            && (!(matrix1 instanceof SymmetricSkylineMatrix) || java.util.Arrays.equals (
                ((SymmetricSkylineMatrix)matrix1).getEnvelope (), 0, n, ((SymmetricSkylineMatrix)matrix2).getEnvelope (), 0, n));
    }

    private static void checkMatrixDimensions (IMatrixReadOnly matrix1, IMatrixReadOnly matrix2) {
        assert matrix1.getRowCount () == matrix2.getRowCount () :
        "Incompatible matrix row count";
        assert matrix1.getColumnCount () == matrix2.getColumnCount () :
        "Incompatible matrix column count";
    }
    
    /**
     * Used where the expected shape is derived from vector sizes rather than from a second matrix.
     */
    private static void checkMatrixDimensions (int rowCount, int colCount, IMatrix matrix) {
        assert matrix.getRowCount () == rowCount;
        assert matrix.getColumnCount () == colCount;
    }
    
    private static void checkVectorDimensions (IVectorReadOnly vector1, IVectorReadOnly vector2) {
        assert vector1.getSize () == vector2.getSize () : "Incompatible vector size";
    }

    /**
     * Maps the BLAM flag to the BLAS trans character. Any other int throws, including the NORM_*
     * constants that share the same values.
     */
    private static String convertTranA (int tranA) {
        String result;
        if (tranA == BLAM.NO_TRANSPOSE) {
            result = "n";
        } else if (tranA == BLAM.TRANSPOSE) {
            result = "t";
        } else {
            throw new IllegalArgumentException ("Illegal value for argument tranA");
        }
        return result;
    }


    /*
     * Copies one matrix into the other. Must have same dimension.
     */
    public static void copy (IMatrixReadOnly matrixInp, IMatrix matrixOut) {
        checkMatrixDimensions (matrixInp, matrixOut);
        if (sameLayout (matrixInp, matrixOut)) {
            copy ((Rep1D)matrixInp, (Rep1D)matrixOut);
        } else {
            for (int i = 0; i < matrixInp.getRowCount (); i++) {
                for (int j = 0; j < matrixInp.getColumnCount (); j++) {
                    double value = matrixInp.get (i, j);
                    // A zero is written only over a nonzero entry, so positions outside a band
                    // target's stored pattern are never touched.
                    if (value != 0.0 || matrixOut.get (i, j) != 0.0)
                        matrixOut.set (i, j, value);
                }
            }
        }
    }
    
    /*
     * Copies one vector into the other. Must have same dimension.
     */
    public static void copy (IVectorReadOnly vectorInp, IVector vectorOut) {
        checkVectorDimensions(vectorInp, vectorOut);
        if (vectorInp instanceof Rep1D && vectorOut instanceof Rep1D) {
            copy ((Rep1D)vectorInp, (Rep1D)vectorOut);
        } else {
            for (int i = 0; i < vectorInp.getSize(); i++) {
                vectorOut.set(i, vectorInp.get(i));
            }
        }
    }
    
    private static void copy (Rep1D Rep1DMatrixInp, Rep1D Rep1DMatrixOut) {
        org.netlib.blas.Dcopy.dcopy(Rep1DMatrixInp.getValuesCount (),
                                            Rep1DMatrixInp.getValues (), 0, 1,
                                            Rep1DMatrixOut.getValues (), 0, 1);
    }
    
    /*
     * Computes dot product (scalar) of the two vectors: (vector1 . vector2)
     * Must have same dimension.
     */
    public static double dot (IVectorReadOnly vector1, IVectorReadOnly vector2) {
        checkVectorDimensions (vector1, vector2);
        // There is no BLAS path here. Empty vectors give 0.
        double result = 0;
        for (int i = 0; i < vector1.getSize(); i++) {
            result += vector1.get(i) * vector2.get(i);
        }
        return result;
    }

    /*
     * Computes matrixOut = matrixOut + alpha * x * y' (dyadic product)
     */
    public static void dyadicProduct (double alpha, IVectorReadOnly x,
                                      IVectorReadOnly y,  IMatrix matrixOut) {
        int rowCount = x.getSize();
        int colCount = y.getSize();
        // Every (i, j) of matrixOut receives an add, including zero products, so matrixOut must
        // accept add at every position. Example: x of size 3 and y of size 4 need a 3x4 matrix.
        checkMatrixDimensions (rowCount, colCount, matrixOut);
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                matrixOut.add (i, j, alpha * x.get (i) * y.get (j));
            }
        }
    }

    /*
     * Returns true if and only if the specified matrices have the same values.
     */
    public static boolean equal (IMatrixReadOnly matrix1, IMatrixReadOnly matrix2) {
        boolean resultIsTrue = false;

        // The same reference, including both null, is equal. Exactly one null is unequal. Values
        // are compared with !=, so a NaN entry makes distinct matrices unequal, while 0.0 and -0.0
        // count as equal.
        if (matrix1 == matrix2)
            resultIsTrue = true;
        else if (matrix1 != null && matrix2 != null) {
            if (matrix1.getRowCount () == matrix2.getRowCount ()
                && matrix1.getColumnCount () == matrix2.getColumnCount ()) {
                for (int i = 0; i < matrix1.getRowCount (); i++)
                    for (int j = 0; j < matrix1.getColumnCount (); j++)
                        if (matrix1.get (i, j) != matrix2.get (i, j)) return false;
                resultIsTrue = true;
            }
        }

        return resultIsTrue;
    }


    /*
     * Returns true if and only if the specified vectors have the same values.
     */
    public static boolean equal (IVectorReadOnly vector1, IVectorReadOnly vector2) {
        boolean resultIsTrue = false;

        // Same rules as the matrix version: identical references or both null give true, and a NaN
        // entry gives false.
        if (vector1 == vector2)
            resultIsTrue = true;
        else if (vector1 != null && vector2 != null) {
            if (vector1.getSize() == vector2.getSize()) {
                for (int i = 0; i < vector1.getSize(); i++) {
                    if (vector1.get(i) != vector2.get(i)) return false;
                }
                resultIsTrue = true;
            }
        }
        return resultIsTrue;
    }


    /*
     * Sets specified vector to given value.
     */
    public static void fill (IVector vector, double value) {
        for (int i = 0; i < vector.getSize(); i++) {
            vector.set(i, value);
        }
    }

    
    /*
     *
     * <pre>
     *    C <- alpha * transA(A) * transB(B) + beta * C
     *
     *    transA and transB are either BLAM.NO_TRANSPOSE or BLAM.TRANSPOSE
     * </pre>
     */
    public static void multiply (double alpha, int transA, IMatrixReadOnly matrixA,
          int transB, IMatrixReadOnly matrixB, double beta, IMatrix matrixC) {

        // Symmetric storage keeps only one triangle, and a general product cannot be stored that
        // way.
        if (matrixC instanceof  SymmetricBandMatrix || matrixC instanceof SymmetricSkylineMatrix) {
            throw new IllegalArgumentException ("C is in general not symmetric");

        } else if (transA ==  BLAM.NO_TRANSPOSE && transB == BLAM.NO_TRANSPOSE) {
            int n = matrixA.getRowCount ();
            int k = matrixA.getColumnCount ();
            int m = matrixB.getColumnCount ();

            for (int i = 0; i < n; i++) {
                for (int j = 0; j < m; j++) {
                    double dot = 0;
                    for (int l = 0; l < k; l++) {
                        dot += matrixA.get (i, l) * matrixB.get (l, j);
                    }
                    double result = alpha * dot + beta * matrixC.get (i, j);
                    // A zero result is written only over a nonzero entry of C.
                    if (result != 0 || matrixC.get (i, j) != 0) matrixC.set (i, j, result);
                }
            }
        } else if (transA ==  BLAM.NO_TRANSPOSE && transB == BLAM.TRANSPOSE) {
            int n = matrixA.getRowCount ();
            int k = matrixA.getColumnCount ();
            // With B transposed, B is m x k and is read as B(j, l).
            int m = matrixB.getRowCount ();

            for (int i = 0; i < n; i++) {
                for (int j = 0; j < m; j++) {
                    double dot = 0;
                    for (int l = 0; l < k; l++) {
                        dot += matrixA.get (i, l) * matrixB.get (j, l);
                    }
                    double result = alpha * dot + beta * matrixC.get (i, j);
                    if (result != 0 || matrixC.get (i, j) != 0) matrixC.set (i, j, result);
                }
            }
        } else if (transA ==  BLAM.TRANSPOSE && transB == BLAM.NO_TRANSPOSE) {
            int n = matrixA.getColumnCount ();
            int k = matrixA.getRowCount ();
            int m = matrixB.getColumnCount ();

            for (int i = 0; i < n; i++) {
                for (int j = 0; j < m; j++) {
                    double dot = 0;
                    for (int l = 0; l < k; l++) {
                        dot += matrixA.get (l, i) * matrixB.get (l, j);
                    }
                    double result = alpha * dot + beta * matrixC.get (i, j);
                    if (result != 0 || matrixC.get (i, j) != 0) matrixC.set (i, j, result);
                }
            }
        } else if (transA ==  BLAM.TRANSPOSE && transB == BLAM.TRANSPOSE) {
            int n = matrixA.getColumnCount ();
            int k = matrixA.getRowCount ();
            int m = matrixB.getRowCount ();

            for (int i = 0; i < n; i++) {
                for (int j = 0; j < m; j++) {
                    double dot = 0;
                    for (int l = 0; l < k; l++) {
                        dot += matrixA.get (l, i) * matrixB.get (j, l);
                    }
                    double result = alpha * dot + beta * matrixC.get (i, j);
                    if (result != 0 || matrixC.get (i, j) != 0) matrixC.set (i, j, result);
                }
            }
        } else {
            // Reached only when a flag is neither TRANSPOSE nor NO_TRANSPOSE.
            throw new IllegalArgumentException ();
        }
    }

    
    /**
     * compute <code>y := alpha * transA(A) * x + beta * y</code>
     *
     * @exception IllegalArgumentException  Illegal value for transA.
     */
    public static void multiply (double alpha, int transA, IMatrixReadOnly a, IVectorReadOnly x, double beta, IVector y) {

        // An illegal transA throws even when assertions are disabled. The size checks are
        // assertions only.
        if (transA == NO_TRANSPOSE) {
            assert (a.getRowCount () == y.getSize ());
            assert (a.getColumnCount () == x.getSize ());
        } else if (transA == TRANSPOSE) {
            assert (a.getRowCount () == x.getSize ());
            assert (a.getColumnCount () == y.getSize ());
        } else {
            throw new IllegalArgumentException ("Illegal value for tranA");
        }
        
        // transA is not passed on this path; a symmetric matrix equals its transpose. "L" selects
        // lower band storage with k = getDiagCount() and leading dimension k + 1.
        if (a instanceof SymmetricBandMatrix && x instanceof Rep1D && y instanceof Rep1D) {
            SymmetricBandMatrix bandMatrix = (SymmetricBandMatrix)a;
            Rep1D in = (Rep1D)x;
            Rep1D out = (Rep1D)y;
            org.netlib.blas.Dsbmv.dsbmv("L", bandMatrix.getRowCount (), bandMatrix.getDiagCount (),
                                         alpha, bandMatrix.getValues (), 0, bandMatrix.getDiagCount ()+1,
                                         in.getValues (), 0,1,
                                         beta, out.getValues (), 0,1);
        } else if (a instanceof Array1DMatrix && x instanceof Rep1D && y instanceof Rep1D) {
            Array1DMatrix array1d = (Array1DMatrix)a;
            Rep1D in = (Rep1D)x;
            Rep1D out = (Rep1D)y;
            // column-wise storage with leading dimension rowCount
            if (array1d.getOrdering() == Array1DMatrix.ORDERING_COLUMN_MAJOR) {
                org.netlib.blas.Dgemv.dgemv (convertTranA (transA), a.getRowCount (), a.getColumnCount (),
                                             alpha, array1d.getValues (), 0, a.getRowCount (),
                                             in.getValues (), 0, 1,
                                             beta, out.getValues (), 0, 1);
            } else {
                // Row-wise storage of A is column-wise storage of A', so dgemv is called on the
                // swapped shape with the flag flipped. Example: a row-wise 2x3 A is passed as 3x2
                // with lda 3.
                int reverseTranA = transA == NO_TRANSPOSE ? TRANSPOSE : NO_TRANSPOSE;
                org.netlib.blas.Dgemv.dgemv (convertTranA (reverseTranA), a.getColumnCount (), a.getRowCount (),
                                             alpha, array1d.getValues (), 0, a.getColumnCount (),
                                             in.getValues (), 0, 1,
                                             beta, out.getValues (), 0, 1);
            }
            
        } else {
            if (transA == NO_TRANSPOSE) {
                for (int i = 0; i < a.getRowCount (); i++) {
                    double sum = 0;
                    for (int j = 0; j < a.getColumnCount (); j++) {
                        // x and y must not be the same object. y(i) is written before later rows
                        // read x.
                        sum += alpha * a.get (i, j) * x.get (j);
                    }
                    y.set(i, beta * y.get (i) + sum);                    
                }
            } else {
                for (int i = 0; i < a.getColumnCount(); i++) {
                    double sum = 0;
                    for (int j = 0; j < a.getRowCount(); j++) {
                        sum += alpha * a.get (j, i) * x.get (j);
                    }
                    y.set (i, beta * y.get (i) + sum);                    
                }
            }
        }
    }
    
    /**
     * @param normType one of NORM_ONE, NORM_TWO or NORM_INFINITY
     * @param vector
     * @return norm of the vector of the given type
     */
    public static double norm (int normType, IVectorReadOnly vector) {
        // Empty vectors give 0 for every norm type.
        if (normType == NORM_ONE) {
            double sum = 0;
            for (int i = 0; i < vector.getSize(); i++) {
                sum = sum + Math.abs(vector.get(i));
            }
            return sum;
        } else if (normType == NORM_TWO) {
            double sum = 0;
            for (int i = 0; i < vector.getSize(); i++) {
                sum = sum + Math.abs (Math.pow (vector.get (i), 2));
            }
            // No scaling is applied before the square root.
            return Math.sqrt(sum);
        } else if (normType == NORM_INFINITY) {
            if (vector.getSize() == 0) {
                return 0;
            } else {
                double max = Math.abs(vector.get(0));
                for (int i = 1; i < vector.getSize(); i++) {
                    double value = Math.abs(vector.get(i));
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }
        } else {
            // An unknown normType throws Error, not IllegalArgumentException.
            throw new Error ();
        }
    }

    

    /**
     * Scales the given matrix by a <code>value</code> (in place).
     */
    public static void scale (double value, IMatrix matrix) {
        // For Rep1D the whole stored value range is scaled. Otherwise zero entries are skipped, so
        // positions outside a stored pattern are never set.
        if (matrix instanceof Rep1D) {
            scale (value, (Rep1D)matrix);
        } else {
            for (int i = 0; i < matrix.getColumnCount (); i++) {
                for (int j = 0; j < matrix.getRowCount (); j++) {
                    double current = matrix.get (j, i);
                    if (current != 0) {
                        matrix.set (j, i, value * current);
                    }
                }
            }
        }
    }
        
    /**
     * Scales the given vector by a <code>value</code> (in place).
     */
    public static void scale (double value, IVector vector) {
        if (vector instanceof Rep1D) {
            scale (value, (Rep1D)vector);
        } else {
            for (int i = 0; i < vector.getSize(); i++) {
                vector.set (i, value * vector.get (i));
            }
        }
    }

    private static void scale (double scale, Rep1D Rep1DMatrix) {
        double[] matrix = Rep1DMatrix.getValues ();
        org.netlib.blas.Dscal.dscal (Rep1DMatrix.getValuesCount (), scale, matrix, 0, 1);
    }

    /*
     * Clears specified matrix (set all matrix elements to zero)
     */
    public static void zero (IMatrix matrix) {
        if (matrix instanceof Rep1D) {
            // Fills the entire backing array, not just the first getValuesCount() entries.
            java.util.Arrays.fill (((Rep1D)matrix).getValues (), 0);
        } else {
            for (int i = 0; i < matrix.getRowCount (); i++) {
                for (int j = 0; j < matrix.getColumnCount (); j++) {
                    // Sets every position, so the matrix must accept set everywhere.
                    matrix.set (i, j, 0);
                }
            }
        }
    }

    //**************************************************************************
    // Constants
    //**************************************************************************

    public static final int NORM_ONE = 0;
    /**
     * The NORM_* and transpose constants overlap in value (NORM_ONE == TRANSPOSE == 0), so passing
     * the wrong kind is not detected by type.
     */
    public static final int NORM_TWO = 1;
    public static final int NORM_INFINITY = 2;
    public static final int TRANSPOSE = 0;
    public static final int NO_TRANSPOSE = 1;

    //**************************************************************************
    // Init/Destroy methods
    //**************************************************************************

    // Constructor is private.
    private BLAM () {
    }
}
