/*
 * Renders a matrix or vector as text by appending ArrayFormat.format of each element in index
 * order.
 */
package inf.jlinalg;

import inf.text.ArrayFormat;

public class MatrixFormat {

	public static String format(IMatrixReadOnly matrix) {
		StringBuffer buffer = new StringBuffer();

		int m = matrix.getRowCount();
		int n = matrix.getColumnCount();

		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {
				buffer.append(ArrayFormat.format(matrix.get(i, j)));
			}
			// Each matrix row ends its own line, while a vector is emitted with no trailing
			// newline.
			buffer.append("\n");
		}

		return buffer.toString();
	}

	public static String format(IVectorReadOnly vector) {
		StringBuffer buffer = new StringBuffer();

		for (int i = 0, n = vector.getSize(); i < n; i++) {
			buffer.append(ArrayFormat.format(vector.get(i)));
		}

		return buffer.toString();
	}

}
