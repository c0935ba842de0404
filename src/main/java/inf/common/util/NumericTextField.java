/*
 * Swing text field for double values. setValue writes the value in a shared signed scientific
 * format with four fraction digits and US symbols, and getValue parses the text back with
 * Double.valueOf. The format, font and column count are static and shared by every instance, and
 * the font and column count are read when each field is constructed.
 */
package inf.common.util;

import java.awt.Font;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

public class NumericTextField extends JTextField {

    public static boolean DEBUG = false;
    private static DecimalFormat nf_;
    private static Font font_=null;
    public static int numColumns_ = 8;

    static {
        try {
            // Explicit "+" and "-" subpatterns make every value carry a sign, and the US symbols
            // keep '.' as the decimal point.
            nf_ = new DecimalFormat("+0.0000E00#;-0.0000E00#");
            nf_.setMaximumFractionDigits(4);
            nf_.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure becomes an Error, so the class cannot be loaded.
            throw new Error(e.getMessage());
        }
    }

    /**
     * The column count and font are taken at construction, so changing them later affects only new
     * fields. Alignment stays at JTextField's default.
     */
    public NumericTextField() {
        super(numColumns_);
        setFont(getStaticFont());
    }

    public void setValue(double v) {
        setText(nf_.format(v));
    }

    /**
     * Double.valueOf trims surrounding whitespace. Empty or non-numeric text throws
     * NumberFormatException.
     */
    public double getValue() throws NumberFormatException {
        return Double.valueOf(getText()).doubleValue();
    }

    public static Font getStaticFont() {
        if (font_==null) {
            font_ = new Font("Sans", Font.PLAIN, 11);
        }
        return font_;
    }

    /**
     * Fields created afterwards pick up this font; existing fields keep their current one.
     */
    public static void setStaticFont(Font f) {
        font_ = f;
    }
}
