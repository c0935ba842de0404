/*
 * Text field for double values formatted with a DecimalFormat, by default "0.#####" with US
 * symbols. Values are held as Double, and setRange puts the bounds on the field's NumberFormatter
 * before passing them to the parent class.
 */
package inf.common.util.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.text.NumberFormatter;

public class DoubleTextField
extends NumberTextField
{
    public DoubleTextField() {
        this( 0.0 );
    }

    public DoubleTextField( double val ) {
        this( val, new DecimalFormat( "0.#####", new DecimalFormatSymbols( Locale.US ) ) );
    }

    /**
     * Package-private so DoubleRangePanel can hand one format object to several fields.
     */
    DoubleTextField( double val, DecimalFormat df ) {
        super( df );
        decimalFormat_ = df;
        setValue( new Double( val ) );
    }

    public DoubleTextField( double val, String dfp ) {
        this( val, new DecimalFormat( dfp, new DecimalFormatSymbols( Locale.US ) ) );
    }

    public DoubleTextField( String dfp ) {
        this( 0.0, dfp );
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat_;
    }

    public double getDoubleValue() {
        // Casts to Number rather than Double, so any numeric value held by the field is accepted.
        return ((Number)getValue()).doubleValue();
    }

    public void setDoubleValue( double v ) {
        setValue( new Double( v ) );
    }

    public void setIncrement( double inc ) {
        // Stored in the inherited field; nothing in this class reads it.
        increment_ = inc;
    }

    public void setRange( double min, double max ) {
        ((NumberFormatter) getFormatter()).setMinimum( new Double(min) );
        ((NumberFormatter) getFormatter()).setMaximum( new Double(max) );
        super.setRange( min, max );
    }

    protected DecimalFormat decimalFormat_;
}
