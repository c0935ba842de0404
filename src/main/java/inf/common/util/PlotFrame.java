package inf.common.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Vector;

import ptolemy.plot.Plot;

/**
 * A little GUI Plot class...
 */
public class PlotFrame 
extends ptolemy.plot.PlotFrame
{
	public static boolean DEBUG = false;

	public static void main( String arg[] )
	{
		// -d turns on debug output for every PlotFrame, since DEBUG is static.
		DEBUG = Util.getCommandLineFlag( "d", arg );

		String file = Util.getCommandLineOption( "f", arg );

		// usage() ends the VM, so everything below runs only with -f given.
		if( file == null ) usage();

		try {
			String text = Util.gulpFile( file );

			PlotFrame pm = new PlotFrame( text );
			pm.show();

		} catch( FileNotFoundException e ) {
			error( e.getMessage() );
		} catch( IOException e ) {
			error( e.getMessage() );
		} catch( InputFileError e ) {
			error( e.getMessage() );
		}
	}
		
	public PlotFrame( String text )
	throws InputFileError
	{
		super( "Plot", new Plot() );
		
		if(DEBUG) System.out.println("PlotFrame.PlotFrame( String text )");

		// plot is the superclass field that holds the Plot passed to super.
		plot_ = (Plot) plot;

		parseInput( text );

		init();
	}
		
	/**
	 * set data[i][j] jth value of the ith column, e.g. data[0] are abszissa data
	 */
	public PlotFrame( int abszissa, double[][] data ) 
	{
		super( "Plot", new Plot() );
		
		// Index of the column in data that acts as the x values. Every other column is plotted
		// against it.
		abscissaData_ = abszissa;

		// init
		data_ = new Vector();
		Vector v;
		
		// columns
		for( int i=0; i<data.length; ++i ) {
			v = new Vector();
			data_.add( v );
			
			// rows
			for( int j=0; j<data[i].length; ++j ) {
				v.add( new Double( data[i][j] ) );
			}
		}
		
		init();
	}
		
	/**
	 * @param data [y][x] like data comes from Excel workbook
	 * @param transpose 
	 *   false: data[j] is a single dataset (jth y-sequence value -> data[j][i])
	 *   true:  data is transposed: data[.][i] is separate dataset -> data[j][i]
	 *   In both cases the indices j (0,1,2,3,...) are used as abszissa.
	 */
	public PlotFrame( double[][] data, boolean transpose )
	{
		super( "Plot", new Plot() );
		
		data_ = new Vector();
		Vector v, v1;
		abscissaData_ = 0;
		int i, j;
		if( !transpose )
		{
			// index as abszissa
			v = new Vector();
			// The x values are the row indices of data[0]. Rows are expected to be at least that
			// long, and an empty data array throws here.
			for( i=0; i<data[0].length; ++i ) {
				v.add( new Double( i ) );
			}
			data_.add( v );
			// each line as dataset
			for( i=0; i<data.length; ++i ) {
				v1 = new Vector();
				for( j=0; j<data[i].length; ++j ) {
					v1.add( new Double( data[i][j] ) );
				}
				data_.add( v1 );
			}
		}
		else
		{
			// index as abszissa
			v = new Vector();
			for( i=0; i<data.length; ++i ) {
				v.add( new Double( i ) );
			}
			data_.add( v );
			// each column as dataset
			for( i=0; i<data[0].length; ++i ) {
				v1 = new Vector();
				for( j=0; j<data.length; ++j ) {
					v1.add( new Double( data[j][i] ) );
				}
				data_.add( v1 );
			}
		}
		
		init();
	}
		
	private void init()
	{
		plot_ = (Plot) plot;

		// datasets
		double[] abs, d1;
		// n includes the abscissa column.
		int n = getNumberOfDataSets(), i, j;
		// data are put into plot

		abs = getDataSet(abscissaData_);

		// the abscissa data set itself is skipped
		for( i=0; i<n; ++i ) {
			// Column i is plotted as dataset i. Dataset numbers therefore match column numbers,
			// and the abscissa's number stays unused.
			if( i == abscissaData_ ) continue;
			d1 = getDataSet( i );
			// maybe the abs and data do not have the same length!
			for( j=0; j<d1.length; ++j ) {
				if(DEBUG) System.out.println("adding: "+abs[j]+" "+d1[j]);
				plot_.addPoint( i, abs[j], d1[j], true );
			}
		}
		
		addWindowListener( new WindowAdapter() {
			public void windowClosed(WindowEvent e){
				if(DEBUG) System.out.println("windowClosed");
			}
			public void windowClosing(WindowEvent e){
				if(DEBUG) System.out.println("windowClosing");
				dispose();
			}
			public void windowDeactivated(WindowEvent e){
				if(DEBUG) System.out.println("windowDeactivated");
			}
		});
	}

	// print out usage line and terminate
	private static void usage() 
	{
		System.out.println("usage: PlotFrame [-d] -f file\n");
		System.exit(1);
	}

	private static void error( String e )
	{
		System.out.println( e );
		System.exit(1);
	}
		
	private void parseInput( String text ) 
	throws InputFileError
	{
		if(DEBUG) System.out.println("PlotFrame.parseInput( String text )");

		int        line=1;
		Vector     column, row = new Vector();
		StreamTokenizer tokenizer;

		data_ = new Vector();

		// The appended newline ends a last line that has none, so its row is stored too.
		tokenizer = new StreamTokenizer(new StringReader(text+"\n"));
		// After resetSyntax every character is ordinary. Only the word characters below form
		// tokens. Spaces, tabs, commas and other characters come back as ordinary tokens, which
		// the switch ignores, so they act as separators. With the letters included, "1.5e-3" stays
		// one word.
		tokenizer.resetSyntax();
		tokenizer.eolIsSignificant(true);
		tokenizer.commentChar('#');

		// numbers!
		tokenizer.wordChars( '0', '9' );
		tokenizer.wordChars( '-', '-' );
		tokenizer.wordChars( '+', '+' );
		// strings
		tokenizer.wordChars( 'a', 'z' );
		tokenizer.wordChars( 'A', 'Z' );
		tokenizer.wordChars( '.', '.' );

		try
		{ // parse data
			while( true )
			{
				switch( tokenizer.nextToken() )
				{
				case StreamTokenizer.TT_EOL:
				{
					// Blank and comment-only lines add nothing.
					if( row.size() > 0 ) {
						// store row
						if( data_.size() == 0 ) {
							// initially: create a column for each entry
							for( int i=0; i<row.size(); ++i ) {
								data_.add( new Vector() );
							}
						}
						// consistency check
						if( data_.size() != row.size() ) {
							throw( new InputFileError( this,
								"inconsistent row size in line "+line+": is "+
								row.size()+", should be "+data_.size() ) );
						}
						for( int i=0; i<row.size(); ++i ) {
							column = (Vector) data_.get(i);
							column.add( row.get(i) );
						}
						row.clear();
					}
					line++;

				} break; // END EOL

				case StreamTokenizer.TT_WORD:
				{
					try {
						// Any word that Double cannot parse, such as "abc", stops the parse with
						// InputFileError.
						row.add( new Double( tokenizer.sval ) );
					} catch( NumberFormatException e ) {
						throw( new InputFileError( this,
							"illegal number format in line "+line+": "+tokenizer.sval ) );
					}
				} break; // END WORD

				case StreamTokenizer.TT_EOF:
				{
					return;

				} // END EOF
				} // END OF CASE
			} // END OF WHILE
		} catch( IOException e ) {
			throw( new InputFileError( this, e.getMessage() ) );
		}
	}
	
	/**
	 * Data from Columns, column 0 are abszissa data.
	 */
	public int getNumberOfDataSets()
	{		
		if(DEBUG) System.out.println("PlotFrame.getNumberOfDataSets()");
		return data_.size();
	}
	
	/**
	 * Data set ns is a column, the column counter starts at 0.
	 * Column 0 are abszissa data.
	 */
	public double[] getDataSet( int ns )
	{
		if(DEBUG) System.out.println("PlotFrame.getDataSet( int i )");

		// ns must be a valid column index. Elements are expected to be Double.
		Vector v = (Vector) data_.get(ns);

		Object[] objs = v.toArray();
		double[] ret = new double[objs.length];
		
		for( int i=0; i<ret.length; ++i ) {
			ret[i] = ((Double)objs[i]).doubleValue();
		}
		
		return ret;
	}
	
	/**
	 * class to indicate input file problems
	 */
	public static class InputFileError
	extends Exception 
	{
		private final PlotFrame owner;
		public InputFileError( PlotFrame owner, String m )
		{
			super(m);
			this.owner = owner;
		}		
	}

	Plot plot_;

	/**
	 * contains only Vectors of doubles.
	 */
	private Vector data_ = new Vector();

	/**
	 * Index of the abscissa data.
	 * Mostly 0, but this is more flexible.
	 */
	private int abscissaData_ = 0;

} // END OF CLASS
