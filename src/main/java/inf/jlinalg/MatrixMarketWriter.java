/*
 * Writes a matrix as matrix market coordinate text: MatrixUtil decides symmetry and the entry
 * count, then nonzero values are printed row by row with 1-based indices.
 */
package inf.jlinalg;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class MatrixMarketWriter {

	public static void write(IMatrixReadOnly matrix, OutputStream os) {
		write("m", matrix, os);
	}

	public static void write(String matrixName, IMatrixReadOnly matrix,
			OutputStream os) {
		PrintWriter w = new PrintWriter(new OutputStreamWriter(os));

		boolean symmetric = MatrixUtil.isSymmetric(matrix);

		int nEntries = MatrixUtil.getEntryCount(matrix, symmetric);

		int nRows = matrix.getRowCount();
		int nCols = matrix.getColumnCount();

		w.print("%% " + matrixName + " ");
		if (symmetric)
			w.print("symmetric ");
		w.println("coordinate real");
		w.println(nRows + " " + nCols + " " + nEntries);

		if (symmetric) {
			int m = nRows;

			// only the lower triangle is written
			for (int i = 0; i < m; i++) {
				for (int j = 0; j <= i; j++) {
					double value = matrix.get(i, j);
					if (value != 0)
						w.println((i + 1) + " " + (j + 1) + " " + value);
				}
			}
		} else {
			int m = nRows;
			int n = nCols;

			for (int i = 0; i < m; i++) {
				for (int j = 0; j < n; j++) {
					double value = matrix.get(i, j);
					if (value != 0)
						w.println((i + 1) + " " + (j + 1) + " " + value);
				}
			}
		}

		// Closing the PrintWriter also closes the caller's stream.
		w.close();
	}

}
