/*
 * Builds fixed-width text for booleans, ints, doubles and their one- and two-dimensional arrays,
 * plus space-joined String arrays. Padding always goes through fill, which right-aligns ints to
 * DIGITS_INTEGER (5) columns and doubles, written in scientific notation, to DIGITS_FLOAT (15).
 * Each two-dimensional overload passes every row to its one-dimensional overload and ends that row
 * with a newline. A null numeric or boolean array prints a "null" marker, padded in the row
 * overloads and bare in the matrix overloads.
 */
package inf.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ArrayFormat {
	private static int DIGITS_INTEGER = 5;

	private static int DIGITS_FLOAT = 15;

	/**
	 * Locale.US symbols keep the decimal separator a period whatever the default locale is.
	 */
	private static final DecimalFormat FORMAT_FLOAT = 
		new DecimalFormat("0.00000E00#", new DecimalFormatSymbols(Locale.US));
	
	public static String fFormat(String string) {
		return fill(string, DIGITS_FLOAT);
	}
	
	/**
	 * Left-pads with spaces up to digits characters; longer strings are returned whole, never cut.
	 * Example: fill("42", 5) yields three spaces then "42".
	 */
	public static String fill(String string, int digits) {
		StringBuffer buffer = new StringBuffer();
		for (int w = 0; w < digits - string.length(); w++)
			buffer.append(" ");
		buffer.append(string);
		return buffer.toString();
	}

	public static String format(boolean[] array) {
		StringBuffer buffer = new StringBuffer();
		if (array != null)
			for (int i = 0; i < array.length; i++)
				buffer.append("" + array[i] + " ");
		else
			buffer.append(fFormat("null"));
		return buffer.toString();
	}
	
	public static String format(boolean[][] array) {
		StringBuffer buffer = new StringBuffer();
		if (array != null)
			for (int j = 0; j < array.length; j++) {
				buffer.append(format(array[j]));
				buffer.append("\n");
			}
		else 
			buffer.append("null");
		return buffer.toString();
	}

	public static String format(double d) {
		return fill(FORMAT_FLOAT.format(d), DIGITS_FLOAT);
	}
	
	public static String format(double[] row) {
		StringBuffer buffer = new StringBuffer();
		if (row != null)
			for (int i = 0; i < row.length; i++) {
				buffer.append(format(row[i]));
			}
		else
			buffer.append(fFormat("null"));
		return buffer.toString();
	}

	public static String format(double[][] array) {
		StringBuffer buffer = new StringBuffer();
		if (array != null)
			for (int j = 0; j < array.length; j++) {
				buffer.append(format(array[j]));
				buffer.append("\n");
			}
		else 
			buffer.append("null");
		return buffer.toString();
	}

	/** format as integer, padded to DIGITS_INTEGER characters */
	public static String format(int number) {
		return fill(Integer.toString(number), DIGITS_INTEGER);
	}
	
	public static String format(int[] row) {
		StringBuffer buffer = new StringBuffer();
		if (row != null)
			for (int i = 0; i < row.length; i++){
				// Entries wider than five characters are not cut, so they abut the next entry.
				buffer.append(iFormat("" + row[i]));
			}
		else
			buffer.append(iFormat("null") );
		return buffer.toString();
	}
	
	public static String format(int[][] array) {
		StringBuffer buffer = new StringBuffer();
		if (array != null)
			for (int j = 0; j < array.length; j++) {
				buffer.append(format(array[j]));
				buffer.append("\n");
			}
		else {
			buffer.append("null");
		}
		return buffer.toString();
	}

	public static String format(String[] array) {
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<array.length; i++) {
			// Spaces go only between elements, so a single element comes back as it is.
			if (i!=0) buffer.append(" ");
			buffer.append(array[i]);
		}
		return buffer.toString();
	}
	
	/** formats the given number, prepending zeros */
	public static String formatPrependZeros(int digits, int number) {
		// Example: digits 4 and number 7 give "0007"; numbers already that wide come back
		// unchanged.
		String r = Integer.toString(number);
		for (int i = r.length(); i < digits; i++)
			r = "0" + r;
		return r;
	}
	
	public static String formatQuoted(String[] strings) {
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<strings.length; i++) {
			if (i!=0) buffer.append(" ");
			buffer.append("'"+strings[i]+"'");
		}
		return buffer.toString();
	}
	
	public static String iFormat(String string) {
		return fill(string, DIGITS_INTEGER);
	}

	public static String times(int i, String x) {
		StringBuffer r = new StringBuffer();
		// A count of zero or less yields the empty string.
		for (int j=0;j<i;j++) 
			r.append(x);
		return r.toString();
	}
	
}
