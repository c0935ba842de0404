/*
 * Loads a real, coordinate-format matrix market stream, gzip-decompressed when the file ends in
 * .mtx.gz, into a map from row to a map from column to value. It also keeps every entry in file
 * order as an array. read must run before get, since the value map and sizes are only set there.
 * get answers zero for absent entries.
 */
package inf.jlinalg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

/**
 * Read a sparse matrix from a matrix market file. The class reads from either
 * compressed or uncompressed matrix market files.
 * 
 * <p>
 * Currently the implementation is very inefficient.
 */
public class MatrixMarketReader implements IMatrixReadOnly {

	public class Entry {

		public int i;

		public int j;

		public double val;

		Entry(int i, int j, double val) {
			this.i = i;
			this.j = j;
			this.val = val;
		}

	}

	private Entry[] entries_;

	private int nRows;

	private int nCols;

	private boolean symmetric_;

	private HashMap values_;

	public Object clone() {
		throw new Error("Not supported");
	}

	public double get(int i, int j) {
		if (i >= nRows)
			throw new Error("Illegal array access");
		if (j >= nCols)
			throw new Error("Illegal array access");
		// A symmetric file holds only the lower triangle, so a query with j > i is swapped; get(0,
		// 2) looks up the value stored at row 2, column 0.
		if (symmetric_ && j > i) {
			int tmp = j;
			j = i;
			i = tmp;
		}

		// Rows without any stored entry have no inner map, hence the null check below.
		Integer I = new Integer(i);

		HashMap row = (HashMap) values_.get(I);

		if (row == null)
			return 0;

		Double val = (Double) row.get(new Integer(j));

		if (val == null)
			return 0;
		else
			return val.doubleValue();
	}

	public int getColumnCount() {
		return nCols;
	}

	public Entry[] getEntries() {
		return entries_;
	}

	public int getRowCount() {
		return nRows;
	}

	public boolean isSymmetric() {
		return symmetric_;
	}

	public void read(File file) throws FileNotFoundException, IOException {
		InputStream is = null;
		if (file.toString().endsWith(".mtx.gz"))
			is = new GZIPInputStream(new FileInputStream(file));
		else if (file.toString().endsWith(".mtx"))
			is = new FileInputStream(file);
		read(is);		
	}
	
	public void read(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));

		// Read header
		String line = reader.readLine();

		if (line.indexOf("coordinate") < 0)
			throw new Error("not in coordinate format");
		if (line.indexOf("real") < 0)
			throw new Error("not a real matrix");
		// The header is tested by substring, so any occurrence of symmetric after the first
		// character sets the flag.
		if (line.indexOf("symmetric") > 0)
			symmetric_ = true;
		else
			symmetric_ = false;

		// skip the header, comments and empty lines
		while (line.trim().length() == 0 || line.startsWith("%")) {
			line = reader.readLine();
		}

		String[] vals = line.trim().split("\\s+");

		nRows = Integer.parseInt(vals[0]);
		nCols = Integer.parseInt(vals[1]);

		int nEntries = Integer.parseInt(vals[2]);

		values_ = new HashMap();

		Vector entries = new Vector();

		for (int I = 0; I < nEntries; I++) {
			vals = reader.readLine().trim().split("\\s+");
			int i = Integer.parseInt(vals[0]);
			int j = Integer.parseInt(vals[1]);
			i -= 1;
			j -= 1;
			double val = Double.parseDouble(vals[2]);
			// A repeated (i, j) overwrites the map value, yet both copies stay in the entry array.
			setElement(i, j, val);
			entries.add(new Entry(i, j, val));
		}

		entries_ = (Entry[]) entries.toArray(new Entry[entries.size()]);

		is.close();
	}

	private void setElement(int i, int j, double val) {
		Integer I = new Integer(i);
		Integer J = new Integer(j);
		Double Val = new Double(val);

		HashMap row = (HashMap) values_.get(I);

		// Row maps are created lazily on the first entry of that row.
		if (row == null) {
			row = new HashMap();
			values_.put(I, row);
		}

		row.put(J, Val);
	}

}
