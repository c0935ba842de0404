package inf.jlinalg;

import inf.text.ArrayFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * This class is a collection of static methods operating on matrices.
 * 
 */
public class MatrixUtil {
  /**
   * Return the number of non-zero values in a matrix.
   * @param matrix matrix to be checked
   * @param onlyLowerTriangle configure counting in the lower triangle of <code>a</code>
   * only which should be used when <code>a</code> is known to be symmetric
   * @return number of non-zero values in the matrix
   */
  static int getEntryCount(final IMatrixReadOnly matrix,
                           final boolean onlyLowerTriangle) {
    final int rowCount = matrix.getRowCount();
    final int columnCount = matrix.getColumnCount();
    int valuesCount = 0;

    // The lower-triangle branch reads (i, j) for j up to i, so it needs at least as many columns
    // as rows. For a full symmetric 3x3 matrix it counts 6 instead of 9.
    if (onlyLowerTriangle) {
      for (int i = 0; i < rowCount; i++) {
        for (int j = 0; j <= i; j++) {
          // -0.0 compares equal to 0.0 and is not counted. NaN compares unequal and is counted.
          if (matrix.get(i, j) != 0.0) {
            valuesCount++;
          }
        }
      }
    } else {
      for (int i = 0; i < rowCount; i++) {
        for (int j = 0; j < columnCount; j++) {
          if (matrix.get(i, j) != 0.0) {
            valuesCount++;
          }
        }
      }
    }

    return valuesCount;
  }
  
  /**
   * Return maximum number of sub-diagonals below the main diagonal of a matrix.
   * used to calculate the bandwidth of a matrix.
   * @param matrix the matrix to check
   * @return number of sub-diagonals
   */
  public static int subdiagonalsCount(final IMatrixReadOnly matrix) {
    int result = 0;
    
    // Row 0 has no entry below the diagonal. Example: the only off-diagonal non-zero at (4, 1)
    // gives 3. A diagonal or upper-triangular matrix gives 0.
    for (int i = 1; i < matrix.getRowCount(); i++) {
      for (int j = 0; j < i; j++) {
        if (matrix.get(i, j) != 0.0) {
          final int subdiagIndex = i - j;
          
          if (subdiagIndex > result) {
            result = subdiagIndex;
          }
        }
      }
    }
    
    return result;
  }
  
  /**
   * Return maximum number of super-diagonals above the main diagonal of a matrix.
   * used to calculate the bandwidth of a matrix.
   * @param matrix the matrix to check
   * @return number of super-diagonals
   */
  public static int superdiagonalsCount(final IMatrixReadOnly matrix) {
    int result = 0;
    
    // Example: the only off-diagonal non-zero at (1, 4) gives 3. A diagonal or lower-triangular
    // matrix gives 0.
    for (int i = 0; i < matrix.getRowCount(); i++) {
      for (int j = i+1; j < matrix.getColumnCount(); j++) {
        if (matrix.get(i, j) != 0.0) {
          final int superdiagIndex = j - i;
          
          if (superdiagIndex > result) {
            result = superdiagIndex;
          }
        }
      }
    }
    
    return result;
  }

  /**
   * Writes the comparison report to file and deletes the file when the matrices are equal, so a
   * file remains only on mismatch. Opening the stream creates or truncates the file before
   * comparing.
   */
  static boolean isEqual(final File file, final IMatrixReadOnly m1, final String m1Name,
                  final IMatrixReadOnly m2, final String m2Name) throws FileNotFoundException {
    final PrintStream ps = new PrintStream(new FileOutputStream(file));

    final boolean result = isEqual(ps, m1Name, m2Name, m1, m2);
    
    ps.close();

    if (result) {
      file.delete();
    }
    
    return result;
  }

  /**
   * Compare two matrices and return true if all elements are the same.
   * Print the differences between both and their maximum to a print stream
   * if there is one.
   * @param ps print stream for messages
   * @param m1Name name of matrix m1
   * @param m2Name name of matrix m2
   * @param m1 matrix 1 to be compared
   * @param m2 matrix 2 to be compared
   * @return true if all elements of m1 are the same as those in m2.
   * false otherwise
   */
  static boolean isEqual(final PrintStream ps, final String m1Name, final String m2Name,
                  final IMatrixReadOnly m1, final IMatrixReadOnly m2) {
    // Compared exactly (tolerance 0), so any differing entry makes the result false.
    final boolean result = MatrixUtil.isEqual(m1, m2);
    
    if (result == false) {
      ps.println("Matrices " + m1Name + " and " + m2Name + " differ");
      
      final int rowCount1 = m1.getRowCount();
      final int columnCount1 = m1.getColumnCount();
      final int rowCount2 = m2.getRowCount();
      final int columnCount2 = m2.getColumnCount();
      
      // Entry-by-entry output only makes sense for equal shapes. Otherwise only the dimensions are
      // reported.
      if ((rowCount1 == rowCount2) && (columnCount1 == columnCount2)) {
        double maxDiff = 0;
        int maxDiffRow = -1;
        int maxDiffColumn = -1;
        
        ps.println(ArrayFormat.iFormat("i") + ArrayFormat.iFormat("j") + " "
             + ArrayFormat.fFormat("M1") + ArrayFormat.fFormat("M2")
             + ArrayFormat.fFormat("diff"));
        
        for (int i = 0; i < rowCount1; i++) {
          for (int j = 0; j < columnCount1; j++) {
            final double e1 = m1.get(i, j);
            final double e2 = m2.get(i, j);
            
            if (e1 != e2) {
              final double diff = Math.abs(e1 - e2);
              
              if (diff > maxDiff) {
                maxDiff = diff;
                maxDiffRow = i;
                maxDiffColumn = j;
              }

              // Indices are printed 1-based: entry (0, 2) appears as 1 3.
              ps.println(ArrayFormat.format(i+1) + ArrayFormat.format(j+1)
                   + ArrayFormat.format(m1.get(i, j)) + ArrayFormat.format(m2.get(i, j))
                   + ArrayFormat.format(diff));
            }
          }
        }
        
        ps.println("Maximum absolut difference");
        // A false result with equal dimensions means some entry differed by more than 0, so
        // maxDiffRow and maxDiffColumn are always set by this point and never still -1.
        ps.println(ArrayFormat.format(maxDiffRow+1) + ArrayFormat.format(maxDiffColumn+1)
             + ArrayFormat.format(m1.get(maxDiffRow, maxDiffColumn))
             + ArrayFormat.format(m2.get(maxDiffRow, maxDiffColumn))
             + ArrayFormat.format(maxDiff));
      } else {
        ps.println("inconsistent dimension: " + m1Name + "(" + rowCount1 + ", " + columnCount1
             + ") " + m2Name + "(" + rowCount2 + ", " + columnCount2 + ")");
      }
    }

    return result;
  }

  /**
   * Compare two matrices and return true if all elements are the same.
   * @param m1 first matrix
   * @param m2 second matrix
   * @return true if all elements in matrix <code>m1</code> are the same as
   * those in matrix <code>m2</code>.
   * False otherwise
   */
  static boolean isEqual(final IMatrixReadOnly m1, final IMatrixReadOnly m2) {
    return isEqual(m1, m2, 0);
  }

  /**
   * Compare two matrices and return true if all elements are the same.
   * @param m1 first matrix
   * @param m2 second matrix
   * @param maxAbsDiff if the absolute difference between two elements exceeds
   * this value false is returned.
   * @return true if the absolute difference between all elements in
   * matrix <code>m1</code> and those in matrix <code> m2</code> is less than or
   * equal to the maximum absolute difference
   * <code>maxAbsDiff</code>.
   * False otherwise
   */
  static boolean isEqual(final IMatrixReadOnly m1,
                  final IMatrixReadOnly m2, final double maxAbsDiff) {
    final int rowCount1 = m1.getRowCount();
    final int columnCount1 = m1.getColumnCount();
    
    // Same instance is equal to itself without scanning.
    if (m1 == m2) {
      return true;
    }

    if ((rowCount1 != m2.getRowCount()) || (columnCount1 != m2.getColumnCount())) {
      return false;
    }
    
    for (int i = 0; i < rowCount1; i++) {
      for (int j = 0; j < columnCount1; j++) {
        final double diff = Math.abs(m1.get(i, j) - m2.get(i, j));
        
        // A NaN difference never exceeds maxAbsDiff, because comparisons with NaN are false.
        // Example: with maxAbsDiff 1e-9, entries 1.0 and 1.00000001 differ by 1e-8 and give false.
        if (diff > maxAbsDiff) {
          return false;
        }
      }
    }
    
    return true;
  }

  /**
   * Test if a matrix is symetric.
   * @param a matrix to test
   * @return true if matrix a is symmetric.
   * False otherwise, also if matrix a is not quadratic
   */
  static boolean isSymmetric(final IMatrixReadOnly a) {
    final int size = a.getRowCount();

    if (size != a.getColumnCount()) {
      return false;
    }
    
    // Only strictly lower entries are compared with their mirror. The diagonal is never checked,
    // and comparison is exact, so a NaN off the diagonal makes the result false.
    for (int i = 1; i < size; i++) {
      for (int j = 0; j < i; j++) {
        if (a.get(i, j) != a.get(j, i)) {
          return false;
        }
      }
    }
    
    return true;
  }

  /**
   * Copy the lower triangle of a square matrix to its upper triangle.
   * The diagonal elements are not affected.
   * @param a matrix to copy in place
   * @throws IllegalArgumentException if matrix a is not quadratic
   */
  public static void copyLtToUt(final IMatrix a) {
    final int size = a.getRowCount();

    if (size != a.getColumnCount()) {
      throw new IllegalArgumentException("The matrix must be quadratic");
    }
    
    for (int i = 0; i < size; i++) {
      for (int j = 0; j < i; j++) {
        final double value = a.get(i, j);
        
        // Zero lower entries are skipped, so the upper entry opposite a zero keeps whatever value
        // it had.
        if (value != 0) {
          a.set(j, i, value);
        }
      }
    }
  }

  /**
   * Print a matrix to System.out completely.
   * @param matrix to be printed
   */
  public static void print(final IMatrixReadOnly matrix) {
    final int rowCount = matrix.getRowCount();
    final int columnCount = matrix.getColumnCount();

    for (int i = 0; i < rowCount; i++) {
      for (int j = 0; j < columnCount; j++) {
        System.out.print(ArrayFormat.format(matrix.get(i, j)));
      }
      System.out.println();
    }
  }
  
  /**
   * Print a vector to System.out completely.
   * @param vector vector to be printed
   */
  public static void print(final IVectorReadOnly vector) {
    final int size = vector.getSize();
    
    for (int i = 0; i < size; i++) {
      System.out.print(ArrayFormat.format(vector.get(i)));
    }
    System.out.println();
  }

  /**
   * Compute the profile of the lower triangle of a matrix.
   * @param m the matrix to compute the profile of
   * @return an array of integer values containing for each row the number of
   * elements from the first non-zero element up to and including the main
   * diagonal, or 0 if the row has no non-zero element in the lower triangle.
   */
  public static int[] lowerProfile(final IMatrixReadOnly m) {
    final int[] result = new int[m.getRowCount()];

    for (int i = 0; i < m.getRowCount(); i++) {
      // Only the first non-zero per row matters. Example: row 4 with its first non-zero in column
      // 1 gives 4 + 1 - 1 = 4, and a row whose only non-zero is the diagonal gives 1. Rows need at
      // least i + 1 columns.
      for (int j = 0; j <= i; j++) {
        if (m.get(i, j) != 0.0) {
          result[i] = i + 1 - j;
          
          break;
        }
      }
    }
    
    return result;
  }
  
}
