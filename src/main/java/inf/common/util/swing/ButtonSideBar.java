/*
 * Vertical panel of collapsible button groups. Each group is a BasePanel with a title button and
 * an inner one-column grid of buttons; clicking the title adds or removes that grid. After each
 * toggle the container passed to the constructor is validated so the surrounding layout reacts.
 * Groups are kept by title in a Hashtable. Every title and button label updates the longest length
 * seen, which sets the bar's preferred width.
 */
package inf.common.util.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
Side bar of named button groups; clicking a group's title shows or hides its buttons.
*/
public class ButtonSideBar
extends JPanel
{
    public ButtonSideBar( Container c ) {
	if( DEBUG )
	    System.out.println("ButtonSideBar.ButtonSideBar( java.awt.Container c )");
	// This container is validated after each group toggle.
	parent_ = c;

	setBackground( Color.green );
	setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
    }

    private void strlen( String s ) {
	if( DEBUG )
	    System.out.println("ButtonSideBar.strlen( String s )");
	// Tracks the longest string in characters, not pixels; getPreferredSize converts it to a
	// width.
	if( s.length() > maxWordLength_ )
	    maxWordLength_ = s.length();
    }

    public void addGroup( String s ) throws DuplicateEntry {
	if( DEBUG )
	    System.out.println("ButtonSideBar.addGroup( String s )");
	// Group titles must be unique; a repeated title throws DuplicateEntry before anything is
	// added.
	if( basePanels_.containsKey( s ) )
	    throw new DuplicateEntry( this, "already have: "+s );
	strlen( s );
	BasePanel b = new BasePanel( this, s );
	basePanels_.put( s, b );
	add( b );
    }

    public LButton addButton( String group, String text, ActionListener l ) throws NoEntry {
	if( DEBUG )
	    System.out.println("ButtonSideBar.addButton( String group, String text, ActionListener l )");
	// The group must already exist, so addGroup has to be called first; otherwise this throws
	// NoEntry.
	if( !basePanels_.containsKey( group ) )
	    throw new NoEntry( this, "don't have: "+group );
	strlen( text );
	BasePanel b = (BasePanel) basePanels_.get( group ) ;
	// Returns the new button so callers can keep and change it.
	return b.addButton( text, l );
    }

static public class DuplicateEntry extends Exception {
    private final ButtonSideBar sideBar ; 
    public DuplicateEntry( ButtonSideBar sideBar, String s ) {
	super( s );
	this.sideBar = sideBar;
    }
}

static public class NoEntry extends Exception {
    private final ButtonSideBar sideBar ; 
    public NoEntry( ButtonSideBar sideBar, String s ) {
	super( s );
	this.sideBar = sideBar;
    }

}


    Container parent_;
    Hashtable basePanels_ = new Hashtable();
    int maxWordLength_ = 0;
    /**
     * Shared by every bar: it is both the width of the left filler in each group and the margin
     * added to the preferred width.
     */
    static int indent_ = 5;

    public java.awt.Dimension getPreferredSize() {
	if( DEBUG )
	    System.out.println("NoEntry.getPreferredSize()");

	Dimension dim = super.getPreferredSize();
	FontMetrics fm = super.getFontMetrics( super.getFont() );
	// The width is estimated as character count times the width of 'Z', plus the indent. A longest
	// label of 8 characters with 'Z' 7 pixels wide gives 56 + 5 = 61. The height from BoxLayout is
	// kept unchanged.
	int w = maxWordLength_ * fm.charWidth('Z');
	dim.width = w + indent_; 
	return dim;
    }



    static class BasePanel 
    extends JPanel 
    {
	BasePanel( final ButtonSideBar sideBar, String title ) {
	    if( DEBUG )
		System.out.println("BasePanel.BasePanel( String title )");
	    this.sideBar = sideBar;
	    // Groups start collapsed: panel_ is built but is added only when the title is clicked.
	    visible_ = false;
	    setLayout( new BorderLayout( 0, 0 ) );

	    LButton button = new LButton( sideBar, title );
	    button.addActionListener( 
		new ActionListener() {
		    public void actionPerformed( ActionEvent e ) {
			b_actionPerformed();
		    }
		}
	    );
	    add( button, BorderLayout.NORTH );
	    Dimension min = new Dimension( indent_, 0 );
	    Dimension pre = new Dimension( indent_, 0 );
	    // Fixed width indent_ and any height, so the member buttons sit indented under the title.
	    Dimension max = new Dimension( indent_, 10000 );
	    add( new Box.Filler( min, pre, max), BorderLayout.WEST  );
	    panel_ = new JPanel();
	    // Zero rows means one row per button, always in a single column.
	    panel_.setLayout( new GridLayout( 0, 1 ) );
	}

	 LButton addButton( String t, ActionListener l ) {
	     if( DEBUG )
		 System.out.println("BasePanel.addButton( String t, ActionListener l )");
	     LButton button = new LButton( sideBar, t );
	     Font f = super.getFont();
	    // Member buttons get this group panel's font name and size, in plain style.
	    button.setFont( new Font( f.getName(), Font.PLAIN, f.getSize() ));
	     button.addActionListener( l );
	     panel_.add( button );
	     return button;
	 }

	 void b_actionPerformed() {
	     if( DEBUG )
		 System.out.println("BasePanel.b_actionPerformed()");
	     if( visible_ ) {
		 remove( panel_ );
		 visible_ = false;
	     }
	     else {
		 add( panel_, BorderLayout.CENTER );
		 visible_ = true;
	     }
	     // Validating parent_ lays out everything above it again, so the bar's height and its
	     // siblings update.
	     panel_.invalidate();
	     sideBar.parent_.validate();
	 }

	protected JPanel panel_;
	protected boolean visible_;
	private final ButtonSideBar sideBar ;
    }
    
    private static class LButton 
    extends JButton 
    {
	public LButton( final ButtonSideBar sideBar, String s ) {
	    super( s );
	    this.sideBar = sideBar;
	    if( DEBUG )
		System.out.println("LButton.LButton( String s )");
	    setHorizontalAlignment( LEFT );
	}
	final private ButtonSideBar sideBar;

    }
    
    /**
     * Public static switch; when true, each method prints a trace line to standard output.
     */
    public static boolean DEBUG = false;
}
