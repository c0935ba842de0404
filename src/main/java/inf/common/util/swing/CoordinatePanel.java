/*
 * Row of three number fields, labelled x, y and z, that edit one 3-D coordinate as a double array.
 * Each field's change and action events are forwarded through one NumberSupport, so listeners
 * register once on the panel rather than on each field.
 */
package inf.common.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CoordinatePanel
extends JPanel
{
    public CoordinatePanel( int w ) {
	this( new double[] { 0.0, 0.0, 0.0 }, w );
    }

    /**
     * c needs at least three entries and only c[0] to c[2] are read; a shorter array throws
     * ArrayIndexOutOfBoundsException. Field initializers run before this body, so the fields
     * already exist here. w is the column count for each field.
     */
    public CoordinatePanel( double[] c, int w ) {

	for( int i = 0; i < 3; i++ ) {
	    doubleTextFields_[i].setDoubleValue( c[i] );
	    doubleTextFields_[i].setColumns( w );
	}

	initLayout();
	initAction();
    }

    private void initAction() {
	// One listener of each kind is shared by all three fields, so a forwarded event carries no
	// hint of which axis changed.
	ChangeListener cl = new ChangeListener() {
	    public void stateChanged( ChangeEvent e ) {
		numberSupport_.fireChangeEvent();
	    }
	};
	ActionListener al = new ActionListener() {
	    public void actionPerformed( ActionEvent e ) {
		numberSupport_.fireActionEvent();
	    }
	};
	for( int i = 0; i < doubleTextFields_.length; i++ ) {
	    doubleTextFields_[i].addChangeListener( cl );
	    doubleTextFields_[i].addActionListener( al );
	}

    }

    private void initLayout() {
	setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
	
	add( new JLabel( "x" ) );
	add( doubleTextFields_[0] );
	add( new JLabel( " y" ) );
	add( doubleTextFields_[1] );
	add( new JLabel( " z" ) );
	add( doubleTextFields_[2] );
    }

    public double[] getCoordinate() {
	// Builds a new array on each call.
	return new double[] { doubleTextFields_[0].getDoubleValue(), 
	    doubleTextFields_[1].getDoubleValue(),
	    doubleTextFields_[2].getDoubleValue() };
    }

    public void setCoordinate( double[] c ) {
	// Same rule as the constructor: at least three entries are needed.
	for( int i = 0; i < 3; i++ ) 
	    doubleTextFields_[i].setDoubleValue( c[i] );
    }

    public void addActionListener( ActionListener l ) {
	numberSupport_.addActionListener( l );
    }

    public void addChangeListener( ChangeListener l ) {
	numberSupport_.addChangeListener( l );
    }

    public void removeActionListener( ActionListener l ) {
	numberSupport_.removeActionListener( l );
    }

    public void removeChangeListener( ChangeListener l ) {
	numberSupport_.removeChangeListener( l );
    }

    private DoubleTextField[ ] doubleTextFields_ = 
		{ new DoubleTextField(),
		  new DoubleTextField(),
		  new DoubleTextField() };
    
    NumberSupport numberSupport_ = new NumberSupport( this );

}
