package inf.common.util.awt;

import inf.common.util.NumericTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;

/**
 * GUI to show/edit contents of double vector/matrix.
 * get access to the contents by {@link #getValue()}
 */
public class EditVectorPanel extends Panel
{
	private NumericTextField	tfs_[];

	public EditVectorPanel( double[] v )
	{
		super();

		// The field is static, so this column count applies to every NumericTextField created
		// after this point, not just these.
		NumericTextField.numColumns_ = 14;

		setLayout( new BorderLayout() );

		int n = v.length;

		tfs_ = new NumericTextField[ n ];

		// label

		Panel p = new Panel( new GridLayout( n, 1 ) );
		for ( int i = 0; i < n; i++ )
			p.add( new Label( "" + ( i + 1 ) + " " ) );

		add( p, BorderLayout.WEST );

		// text fields

		p = new Panel( new GridLayout( n, 1 ) );
		// Fields keep the order of v, so getValue()[i] corresponds to v[i].
		for ( int i = 0; i < n; i++ ) {
			p.add( tfs_[ i ] = new NumericTextField() );
			tfs_[ i ].setValue( v[ i ] );
		}
		add( p, BorderLayout.EAST );
	} // constructor 

	/**
	 * Get values.
	 */
	public double[] getValue() throws NumberFormatException
	{
		int n = tfs_.length;
		double[] ret = new double[ n ];
		for ( int i = 0; i < n; i++ ) {
			ret[ i ] = tfs_[ i ].getValue();
		}
		return ret;
	}

	/**
	 * Add ActionListener for "ENTER" key.
	 */
	public void addApplyListener( ActionListener al )
	{
		// Every field gets the same listener, so Enter in any row fires it.
		for ( int i = 0; i < tfs_.length; i++ )
			tfs_[ i ].addActionListener( al );
	}
}
