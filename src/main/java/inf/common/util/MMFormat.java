/*
 * Builds right-aligned, fixed-width text for printing numbers, booleans and their arrays in
 * columns, plus small string helpers. fill pads a scalar on the left to 15 characters for doubles
 * or 5 for ints. One-dimensional arrays concatenate the padded items, and two-dimensional arrays
 * put one row per line. A null matrix prints as a bare "null", while a null row inside a matrix
 * prints as a padded "null".
 */
package inf.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MMFormat {

    /**
     * These are minimum widths: fill never truncates, so a longer value overflows its column.
     */
    private static int DIGITS_FLOAT   = 15;
    private static int DIGITS_INTEGER = 5;

    /**
     * The mantissa always shows five fraction digits, and US symbols keep '.' as the decimal point
     * whatever the default locale.
     */
    private static final DecimalFormat FORMAT_FLOAT = new DecimalFormat("0.00000E00#", new DecimalFormatSymbols(Locale.US));

    /**
     * The appended space acts as a separator. For example, "null" becomes "null " and is then
     * padded with 10 spaces to reach 15 characters.
     */
    public static String fFormat(String s) {
        return fill(s+" ", DIGITS_FLOAT);
    }

    /**
     * Example: fill("42", 5) gives "   42". If s is already l or more characters long, no spaces
     * are added.
     */
    public static String fill(String s, int l) {
        StringBuffer sb = new StringBuffer();

        for (int i=0; i<l-s.length(); ++i) {
            sb.append(" ");
        }

        return sb.append(s).toString();
    }

    /**
     * Each value is followed by one space and is not padded. A null array gives the width-15
     * padded "null".
     */
    public static String format(boolean[] b) {
        StringBuffer sb = new StringBuffer();

        if (b != null) {
            for (int i=0; i<b.length; ++i) {
                sb.append(b[i]+" ");
            }
        } else {
            sb.append(fFormat("null"));
        }

        return sb.toString();
    }

    /**
     * Unlike the one-dimensional version, a null matrix gives "null" with no padding and no
     * newline.
     */
    public static String format(boolean[][] b) {
        StringBuffer sb = new StringBuffer();

        if (b == null) {
            sb.append("null");
        } else {
            for (int i=0; i<b.length; ++i) {
                sb.append(format(b[i]));
                sb.append("\n");
            }
        }
        
        return sb.toString();
    }

    /**
     * right-justified prepending " " characters to reach
     * DIGITS characters.
     */
    public static String format(double x) {
        return fill(FORMAT_FLOAT.format(x), DIGITS_FLOAT);
    }

    /**
     * Entries are not joined with any separator; the leading spaces that fill adds keep
     * neighbouring numbers apart.
     */
    public static String format(double[] x) {
        StringBuffer sb = new StringBuffer();

        if (x != null) {
            for (int i=0; i<x.length; ++i) {
                sb.append(format(x[i]));
            }
        } else {
            sb.append(fFormat("null"));
        }

        return sb.toString();
    }

    public static String format(double[][] x) {
        StringBuffer sb = new StringBuffer();

        if (x == null) {
            sb.append("null");
        } else {
            for (int i=0; i<x.length; ++i) {
                sb.append(format(x[i]));
                sb.append("\n");
            }
        }
        
        return sb.toString();
    }

    /**
     * right-justified prepending " " characters to reach
     * DIGITS characters.
     */
    public static String format(int x) {
        return fill(Integer.toString(x), DIGITS_INTEGER);
    }

    public static String format(int[] x) {
        StringBuffer sb = new StringBuffer();

        if (x != null) {
            for (int i=0; i<x.length; ++i) {
                // Same padding as format(int). For example, {1, 23} gives "    1   23".
                sb.append(iFormat(""+x[i]));
            }
        } else {
            sb.append(iFormat("null"));
        }

        return sb.toString();
    }

    public static String format(int[][] x) {
        StringBuffer sb = new StringBuffer();

        if (x != null) {
            for (int i=0; i<x.length; ++i) {
                sb.append(format(x[i]));
                sb.append("\n");
            }
        } else {
            sb.append("null");
        }
        
        return sb.toString();
    }

    /**
     * Joins with single spaces and no trailing space; an empty array gives "".
     */
    public static String format(String[] a) {
        StringBuffer sb = new StringBuffer();

        for (int i=0; i<a.length; i++) {
            if (i!=0) {
                sb.append(" ");
            }
            sb.append(a[i]);
        }

        return sb.toString();
    }

    /**
     * Pads the front of the string with 0's
     */
    public static String formatPrependZeros(int nf, int x) {
        // Example: formatPrependZeros(3, 7) gives "007". A number that already has nf or more
        // digits is returned unchanged.
        String f = Integer.toString(x);

        for (int i=f.length(); i<nf; ++i) {
            f = "0"+f;
        }

        return f;
    }    

    public static String formatQuoted(String[] a) {
        StringBuffer sb = new StringBuffer();

        for (int i=0; i<a.length; i++) {
            if (i!=0) {
                sb.append(" ");
            }
            // Example: {"a", "b"} gives "'a' 'b'".
            sb.append("'"+a[i]+"'");
        }

        return sb.toString();
    }

    public static String iFormat(String s) {
        return fill(s, DIGITS_INTEGER);
    }

    public static String stripExtension(String filename) {
        // Only the last dot counts, so "scene.tar.gz" becomes "scene.tar". A name with no dot is
        // returned unchanged.
        int idx = filename.lastIndexOf('.');
        if (idx == -1) {
            return filename;
        } else {
            return filename.substring(0, idx);
        }
    }

    /**
     * for instance, returns MyScene for inf.tracer.MyScene
     */    
    public static String stripPackage(String s) {
        // Everything after the last dot is kept. A name without a dot comes back whole.
        int idx = s.lastIndexOf('.');
        if (idx == -1) {
            return s;
        } else {
            return s.substring(idx+1);
        }
    }
}
