/*
 * Text field for whole numbers: the format "0" shows no fraction digits, values are held as
 * Integer, and setRange puts the bounds on the field's NumberFormatter before passing them to the
 * parent class.
 */
package inf.common.util.swing;

import java.text.DecimalFormat;

import javax.swing.text.NumberFormatter;

public class IntTextField
extends NumberTextField
{
    public IntTextField() {
        this( 0 );
    }

    public IntTextField( int val ) {
        // No symbols are given, so the default locale's symbols apply.
        super( new DecimalFormat( "0" ) ) ;
        setValue( new Integer(val) );
    }


    public int getIntValue() {
        return ( (Number) getValue() ).intValue();
    }

    public void setIntValue( int v ) {
        setValue( new Integer(v) );
    }

    public void setIncrement( int inc ) {
        increment_ = inc;
    }

    public void setRange( int min, int max ) {
        ((NumberFormatter) getFormatter()).setMinimum( new Integer(min) );
        ((NumberFormatter) getFormatter()).setMaximum( new Integer(max) );
        super.setRange( min, max );
    }


}
