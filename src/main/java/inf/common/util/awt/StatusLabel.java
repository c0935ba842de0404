package inf.common.util.awt;

import java.awt.Color;
import java.awt.Label;

/**
 * Displays Messages/error with different markup.
 */
public class StatusLabel			extends Label
{
	public static boolean DEBUG = false;

	/**
	 * set message color. 
	 */
	public Color messageColor = java.awt.Color.black;

	/**
	 * set warning color.
	 */
	public Color warningColor = java.awt.Color.black;
	
	/**
	 * set error color.
	 */
	public Color errorColor = java.awt.Color.red;

	/**
	 * set color for ok.
	 */
	public Color okColor = java.awt.Color.black;

	/**
	 * last label.
	 */
	private String last_;

	/**
	 * Constructor.
	 */
	public StatusLabel()
	{
		// The default constructor applies okColor through ok(); the other constructor keeps the
		// label's default foreground.
		super( "  ", Label.LEFT );
		last_ = "Ok";
		ok();
	}
	
	/**
	 * Constructor.
	 */
	public StatusLabel( String s )
	{
		super( s, Label.LEFT );
		last_ = s;
	}

	/**
	 * Display message.
	 */
	public void message( String m ) 
	{
		// Colour fields are read only here and in the sibling methods, so a changed colour shows
		// from the next call on.
		setForeground( messageColor );
		setText( m );
		last_ = m;
	}

	/**
	 * Display warning.
	 */
	public void warning( String m ) 
	{
		setForeground( warningColor );
		setText( m );
		last_ = m;
	}
	
	/**
	 * Display error.
	 */
	public void error( String m ) 
	{
		setForeground( errorColor );
		// The shown text carries the "Fehler: " prefix, but last_ keeps the bare message, so
		// getLast() returns it without the prefix.
		setText( "Fehler: " + m );
		last_ = m;
	}
	
	/**
	 * Display Ok message.
	 */
	public void ok() 
	{
		setForeground( okColor );
		setText( "Ok" );
		last_ = "Ok";
	}
	
	/**
	 * get back the last displayed label.
	 */
	public String getLast()
	{
		return last_;
	}
}
