/*
 * Shows an EditVectorPanel in a window with an Apply button below it. Callers register button
 * listeners through the frame and Enter-key listeners through the panel, then read the edited
 * numbers back from the panel. The demo main edits ten zeros and prints the values on either
 * trigger.
 */
package inf.common.util.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class EditVectorFrame extends Frame
{
	Button					button_;

	EditVectorPanel			editVectorPanel_;

	public static void main( String[] args )
	{
		int n = 10;
		double[] x = new double[ n ];
		// Declared final so the anonymous listeners below can reach the frame.
		final EditVectorFrame ev = new EditVectorFrame( x );

		ActionListener apply = new ActionListener() {
			public void actionPerformed( ActionEvent e )
			{
				double[] y = ev.getPanel().getValue();
				for ( int i = 0; i < y.length; i++ )
					System.out.println( y[ i ] );
			}
		};

		ev.addApplyListener( apply );

		ev.getPanel().addApplyListener( new ActionListener() {
			public void actionPerformed( ActionEvent e )
			{
				double[] y = ev.getPanel().getValue();
				for ( int i = 0; i < y.length; i++ )
					System.out.println( y[ i ] );
			}
		} );

		ev.show();
	}

	/**
	 * Constructor.
	 */
	public EditVectorFrame( double[] v )
	{
		super( "edit vector" );

		editVectorPanel_ = new EditVectorPanel( v );

		button_ = new Button( "  Apply   " );

		add( editVectorPanel_, BorderLayout.CENTER );
		add( button_, BorderLayout.SOUTH );

		// Closing the window only disposes the frame; it does not exit the program.
		addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e )
			{
				dispose();
			}
		} );

		// Sizes the frame to fit the panel and button before it is shown.
		pack();
	}

	/**
	 * Add listener to apply button.
	 */
	public void addApplyListener( ActionListener al )
	{
		button_.addActionListener( al );
	}

	/**
	 * Accessor to panel.
	 */
	public EditVectorPanel getPanel()
	{
		return editVectorPanel_;
	}
}
