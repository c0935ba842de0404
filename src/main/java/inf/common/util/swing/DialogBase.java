/*
 * Abstract dialog with a content panel above a separator and a row of Apply and Close buttons at
 * the bottom right. Subclasses fill cont_ and implement apply; Close disposes the dialog unless a
 * subclass overrides it.
 */
package inf.common.util.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public abstract class DialogBase 
extends JDialog 
{

    public  DialogBase( Frame f, String title, boolean modal ) {
	super( f, title, modal );
	// Field initializers run before this body, so the buttons and cont_ exist here. pack() runs
	// before any subclass constructor body, so content a subclass adds later is sized only if the
	// subclass packs again.
	initLayout();
	initAction();
	pack();
    }

    private void initAction() {
	applyB_.addActionListener(
	    new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
		    apply();
		}
	    }
	);
	closeB_.addActionListener(
	    new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
		    close();
		}
	    }
	);
    }

    protected abstract void apply();

    protected void close() {
	 dispose();
    }


    private void initLayout() {
	Container cont = getContentPane();
	SwingUtil.makeBorder( this );

	cont.setLayout( new BoxLayout( cont, BoxLayout.Y_AXIS ) );

	cont.add( cont_ );

	cont.add( Box.createVerticalStrut( 5 ) );
	cont.add( new JSeparator() );
	cont.add( Box.createVerticalStrut( 5 ) );

	JPanel p0 = new JFixedHeightPanel( new BorderLayout() );
	JPanel p = new JPanel( new GridLayout( 1, 0, 2, 2 ) );
	p0.add( p, BorderLayout.EAST );
	cont.add( p0 );

	// The empty label takes the first of three equal grid cells, which leaves the buttons in the
	// right two.
	p.add( new JLabel( "" ) );
	p.add( applyB_ );
	p.add( closeB_ );


    }


    protected JButton applyB_ = new JButton("Apply");
    protected JButton closeB_ = new JButton("Close");

    /** Content panel */
    protected JPanel cont_ = new JPanel();

}
