/*
 * Lower and upper double fields side by side, sharing one DecimalFormat. Listener, column,
 * increment and allowable-range setters apply to both fields. Values are read and written either
 * as a two-element array or one bound at a time.
 */
package inf.common.util.swing;

import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

/** Two text fields in which you can enter a double range.
*/
public class DoubleRangePanel
extends JPanel
{
    public DoubleRangePanel() {
	this( 0.0, 0.0 );
    }

    public DoubleRangePanel( double lower, double upper ) {

	// Both fields get the same DecimalFormat object, which getDecimalFormat also returns.
	// decimalFormat_ is already set because field initializers run first.
	lowerTF_ = new DoubleTextField( lower, decimalFormat_ );
	upperTF_ = new DoubleTextField( upper, decimalFormat_ );
	initLayout();

    }

    public void addActionListener( ActionListener cl ) {
	lowerTF_.addActionListener( cl );
	upperTF_.addActionListener( cl );
    }

    public void addChangeListener( ChangeListener cl ) {
	lowerTF_.addChangeListener( cl );
	upperTF_.addChangeListener( cl );
    }

    public DecimalFormat getDecimalFormat() {
	return decimalFormat_;
    }

    public double getLower() {
	return lowerTF_.getDoubleValue();
    }

    public double getUpper() {
	return upperTF_.getDoubleValue();
    }

    void initLayout() {
	setLayout( new GridLayout( 1, 2, 5, 5 ) );
	// GridLayout places children in add order and ignores the "West" and "East" strings, so the
	// lower field ends up on the left.
	add( lowerTF_, "West" );
	add( upperTF_, "East" );
    }

    public void removeActionListener( ActionListener cl ) {
	lowerTF_.removeActionListener( cl );
	upperTF_.removeActionListener( cl );
    }

    public void removeChangeListener( ChangeListener cl ) {
	lowerTF_.removeChangeListener( cl );
	upperTF_.removeChangeListener( cl );
    }

    /** Set allowable range for text fields */
    public void setAllowableRange( double lower, double upper ) {
	// Both fields get the same bounds; the two values are never compared with each other.
	lowerTF_.setRange( lower, upper );
	upperTF_.setRange( lower, upper );
    }

    public void setColumns( int c ) {
	lowerTF_.setColumns( c );
	upperTF_.setColumns( c );
    }


    public void setIncrement( double inc ) {
	lowerTF_.setIncrement( inc );
	upperTF_.setIncrement( inc );
    }

    public void setRange( double[] range ) {
	// Reads range[0] and range[1] and ignores any further entries.
	lowerTF_.setDoubleValue( range[0] );
	upperTF_.setDoubleValue( range[1] );
    }

    public double[] getRange() {
	return new double[ ] { lowerTF_.getDoubleValue(), upperTF_.getDoubleValue() };
    }

    public void setRange( double lower, double upper ) {
	setRange( new double[] { lower, upper } );
    }

    /**
     * US symbols give a dot as the decimal separator in any locale, with at most five decimals:
     * 3.1415926 shows as 3.14159 and 2.0 shows as 2.
     */
    DecimalFormat decimalFormat_ = new DecimalFormat( "0.#####", new DecimalFormatSymbols( Locale.US ) );

    DoubleTextField lowerTF_;
    DoubleTextField upperTF_;

}
