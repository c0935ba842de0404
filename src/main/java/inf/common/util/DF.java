/*
 * Hands out one shared engineering-notation DecimalFormat with US symbols, created on the first
 * call to get(). It also left-pads strings with spaces to a minimum width.
 */
package inf.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DF {
    private DecimalFormat decimalFormat_ =
        new DecimalFormat ("##0.00E0", new DecimalFormatSymbols(Locale.US));

    private DF() {
    }

    private static DF instance_;

    public static DecimalFormat get() {
        if (instance_ == null) {
            instance_ = new DF();
        }
        return instance_.decimalFormat_;
    }

    /**
     * Example: fillFront("ab", 4) returns "  ab". A string already l or more characters long comes
     * back unchanged.
     */
    public static String fillFront(String s, int l) {
        int d = l-s.length();
        while (d > 0) {
            s = " "+s;
            --d;
        }
        return s;
    }
}
