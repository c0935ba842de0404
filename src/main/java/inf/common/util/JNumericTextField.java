/*
 * Right-aligned Swing text field for double values. setValue writes the value in a shared signed
 * scientific format, and getValue parses the text back with Double.valueOf. The format, font and
 * column count are static and shared by all instances; the font and column count are read when
 * each field is constructed.
 */
package inf.common.util;

import java.awt.Font;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

public class JNumericTextField extends JTextField {

    public static boolean DEBUG = false;
    private static DecimalFormat nf_;
    private static Font font_=null;
    /**
     * Read only by the constructor, so a change affects only fields created afterwards.
     */
    public static int numColumns_ = 8;

    static {
        try {
            // Positive and negative subpatterns give every value an explicit sign and four
            // mantissa fraction digits.
            nf_ = new DecimalFormat("+0.0000E00#;-0.0000E00#");
            nf_.setMaximumFractionDigits(4);
            nf_.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure becomes an Error, so the class cannot be loaded at all.
            throw new Error(e.getMessage());
        }
    }

    public JNumericTextField() {
        super(numColumns_);
        setFont(getStaticFont());
        setHorizontalAlignment(JNumericTextField.RIGHT);
    }

    public void setValue(double v) {
        setText(nf_.format(v));
    }

    /**
     * Double.valueOf accepts the leading "+" and the E exponent that setValue writes. Empty or
     * non-numeric text throws NumberFormatException.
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
     * Changes only the font used by fields created afterwards; existing fields keep their font.
     */
    public static void setStaticFont(Font f) {
        font_ = f;
    }
}
