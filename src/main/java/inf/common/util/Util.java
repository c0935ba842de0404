package inf.common.util;

import java.applet.AppletContext;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utility for various purposes.
 * <ul>
 * <li>1. provide static methods to access the command line
 * <ul>
 * <li>
 * <ul>
 * <li>one for options form the form -o opt
 * <li>one to examine flags of the form -flag
 * </ul>
 * </ul>
 * <li>2. control debugging
 * <li>3. act as proxy to show urls in the local browser
 * <li>4. gulp files
 * <li>5. conversions between data types
 * <ul>
 * <li>that's basically to convert Vector to String[]
 * </ul>
 * <li>6. parsing
 * <ul>
 * <li>parsing double arrays
 * <li>join string with delimiters
 * </ul>
 * </ul>
 */
public class Util
{
	public static boolean	DEBUG		= false;

	public static DecimalFormat	decimalFormat;
	static {
		try {
			// The later setMaximumFractionDigits(4) caps the pattern's six fraction digits at
			// four, and at least one is always shown: 2 gives "2.0", 3.14159 gives "3.1416".
			decimalFormat = new DecimalFormat( "#####0.0#####" );
			decimalFormat.setMaximumFractionDigits( 4 );
			// Locale.US fixes '.' as the decimal separator whatever the default locale is.
			decimalFormat.setDecimalFormatSymbols( new DecimalFormatSymbols(
					Locale.US ) );
		} catch ( Exception e ) {
			System.out.println( e.getMessage() );
		}
	}

	public static String	startCommunicator;

	static {
		// The command run by showHtmlPage when there is no applet context. It is public, so
		// callers may replace it.
		startCommunicator = "communicator";
	}

	/**
	 * get command line option of the form -option opt.
	 * FIXME handle for example -objectStore via getCommandLineOption("o",...
	 * @param option the full option; don't need the leading -
	 * @param args output from command line; see Java doc for main.
	 * @return the option on success, null otherwise
	 */
	public static String getCommandLineOption( String option, String[] args )
	{
		String found = null;

		int n = args.length;

		for ( int i = 0; i < n; i++ ) {
			String curr = args[ i ];
			if ( curr.startsWith( "-" ) == true ) {
				// Both "-o value" and "-ovalue" match here. In the attached form the text after
				// the option name is returned, so "-ofile" gives "file".
				if ( curr.startsWith( option, 1 ) ) {
					if ( curr.substring( 1 ).equals( option ) ) {
						// If the option is the last argument there is no value, and null is
						// returned.
						if ( i < n - 1 ) {
							found = args[ i + 1 ];
						}
					} else {
						found = curr.substring( option.length() + 1 );
					}
					// The first matching argument wins, even when it yields null.
					break;
				}
			}
		} // for ( int i = 0; i < n; i++ ) {

		return found;
	} // getCommandLineOption

	/**
	 * get command line flag of the form -flag.
	 * @param flag the flag to get; e.g. -debug
	 * @param args output from command line
	 * @return true on succes, false otherwise
	 */
	public static boolean getCommandLineFlag( String flag, String[] args )
	{
		// Exact match only, so "-debug=1" does not count as flag "debug".
		for ( int i = 0; i < args.length; i++ )
			if ( args[ i ].equals( "-" + flag ) )
				return true;
		return false;
	} // getCommandLineFlags

	public static void setDebug( boolean d )
	{
		DEBUG = d;
	}

	/**
	 * show html url in local browser.
	 * Starts up an extern browser if no applet context is given.
	 * @param appletContext The appletcontext
	 * @param u The url to be shown
	 */
	public static void showHtmlPage( AppletContext appletContext, URL u )
	{
		if ( DEBUG )
			System.err.println( "MyUtils::showHtmlPage" );
		if ( appletContext != null ) {
			appletContext.showDocument( u, "_blank" );
		} else {
			Runtime runtime = null;
			Process proc = null;

			// Asks the external command to open the URL through its -remote option.
			final String cmd = startCommunicator + " -remote openUrl("
					+ u.toString() + ")";
			runtime = Runtime.getRuntime();
			try {
				if ( DEBUG )
					System.out.println( "execting: " + cmd );
				proc = runtime.exec( cmd );
			} catch ( IOException e ) {
				System.err.println( e );
				// If the command cannot be started, return without waiting or reading output.
				return;
			}
			try {
				// Blocks until the process exits. Its output is read only after that.
				proc.waitFor();
			} catch ( InterruptedException e ) {
				System.err.println( e );
			}
			InputStream outStream = proc.getInputStream();
			InputStream errStream = proc.getErrorStream();
			BufferedReader stdoutReader = new BufferedReader(
					new InputStreamReader( outStream ) );
			BufferedReader stderrReader = new BufferedReader(
					new InputStreamReader( errStream ) );

			if ( DEBUG )
				System.err.println( "exit status: " + proc.exitValue() );

			String line;
			if ( DEBUG )
				System.err.println( "stdout:" );
			try {
				// Both streams are read to the end even when DEBUG is off; lines are only printed
				// under DEBUG.
				while ( ( line = stdoutReader.readLine() ) != null )
					if ( DEBUG )
						System.err.println( line );
				if ( DEBUG )
					System.err.println( "stderr:" );
				while ( ( line = stderrReader.readLine() ) != null )
					if ( DEBUG )
						System.err.println( line );
			} catch ( IOException e ) {
				System.err.println( e );
			}
		} // else
	} // showHtmlPage

	/**
	 * reads a file into a string.
	 * @param url a url for a file, usually something like: new File(
	 * fileName ).toURL()
	 * @return a string containing the file content
	 */
	public static String gulpFile( URL url ) throws IOException
	{
		BufferedReader in;
		StringWriter writer;
		BufferedWriter out;
		int bytesRead;
		int bufsize = 1024;
		char[] buf = new char[ bufsize ];

		writer = new StringWriter();

		in = new BufferedReader( new InputStreamReader( url.openStream() ) );
		out = new BufferedWriter( writer );
		while ( ( bytesRead = in.read( buf ) ) != -1 )
			out.write( buf, 0, bytesRead );
		in.close();
		// Closing flushes the BufferedWriter; without it the last buffered chars would be missing
		// from the result.
		out.close();

		return writer.getBuffer().toString();
	} // gulpFile

	/**
	 * gulp a file.
	 * Calls {@link #gulpFile(URL)}
	 * @param f file name
	 * @return a string containing the file content
	 */
	public static String gulpFile( String f ) throws IOException
	{
		return gulpFile( ( new File( f ) ).toURL() );
	}

	/**
	 * gulp a file.
	 * Calls {@link #gulpFile( URL )}
	 * @param f file
	 * @return a string containing the file content
	 */
	public static String gulpFile( File f ) throws IOException
	{
		return gulpFile( f.toURL() );
	}

	/**
	 * convert array of objects to array of strings.
	 * {@link java.util.Vector#toArray} does not create
	 * a String[] array; it creates an Object[] array.
	 * This converts such an array.
	 * @param objs array of objects
	 * @return array of strings
	 */
	public static String[] toStringArray( Object[] objs )
	{
		int n = objs.length;
		// Throws ClassCastException if any element is not a String. Null elements stay null.
		String[] ret = new String[ n ];

		for ( int i = 0; i < n; i++ )
			ret[ i ] = (String) objs[ i ];

		return ret;
	} // toStringArray

	/**
	 * convert array of objects to array of ints
	 */
	public static int[] toIntArray( Object[] objs )
	{
		int n = objs.length;
		int[] ret = new int[ n ];

		// A null element throws NullPointerException; a non-Integer throws ClassCastException.
		for ( int i = 0; i < n; i++ )
			ret[ i ] = ( (Integer) objs[ i ] ).intValue();

		return ret;
	} // toIntArray

	/**
	 * convert collection of objects to array of ints
	 * @param objs collection
	 * @return array of ints
	 */
	public static int[] toIntArray( Collection objs )
	{
		Iterator iter;
		int n = objs.size();
		int[] ret = new int[ n ];

		int cnt = 0;
		for ( iter = objs.iterator(); iter.hasNext(); ) {
			Integer val = (Integer) iter.next();
			ret[ cnt ] = val.intValue();
			cnt++;
		}

		return ret;
	}

	/**
	 * convert collection of objects to array of doubles
	 * @param objs collection
	 * @return array of doubles
	 */
	public static double[] toDoubleArray( Collection objs )
	{
		int n = objs.size();
		double[] ret = new double[ n ];
		Iterator iter = objs.iterator();

		// Exactly size() elements are read, and each must be a Double.
		for ( int i = 0; i < n; i++ )
			ret[ i ] = ( (Double) iter.next() ).doubleValue();

		return ret;
	} // toDoubleArray

	/**
	 * convert a StringTokenizer to a String[].
	 * @param e stringtokenizer
	 * @return string array containing tokens
	 */
	public static String[] toStringArray( StringTokenizer e )
	{
		Vector v = new Vector();

		while ( e.hasMoreTokens() )
			v.add( e.nextToken() );

		return toStringArray( v.toArray() );
	}

	/**
	 * convert a Vector of Strings to a String[].
	 * @param v a vector v containing only Strings.
	 * @return a String array containing the Strings in the Vector
	 */
	public static String[] toStringArray( Vector v )
	{
		return toStringArray( v.toArray() );
	}

	/**
	 * same for int
	 */
	public static int[] toIntArray( Vector v )
	{
		return toIntArray( v.toArray() );
	}

	/**
	 * Puts d between elements, e.g. join(",", {"a","b","c"}) gives "a,b,c". An empty array gives
	 * "".
	 */
	public static String join( String d, String[] a )
	{
		int n = a.length;
		String ret = "";
		if ( n == 0 ) {
			// leer
		} else if ( n == 1 ) {
			ret = a[ 0 ];
		} else {
			ret = a[ 0 ];
			for ( int i = 1; i < n; i++ )
				ret = ret + d + a[ i ];
		} // else
		return ret;
	} // join

	/**
	 * parse an array of double values.
	 * Format is [1.1,3.5,5]
	 * @param s array in string representation
	 * @return string turned into double array
	 */
	public static double[] parseDoubleArray( String s ) throws Error
	{
		// Throws Error rather than Exception, so catch (Exception) does not catch it.
		if ( ! ( s.startsWith( "[" ) && s.endsWith( "]" ) ) )
			throw new Error( "format is [1,2,3] or [] for an empty array" );

		// Strips the brackets and outer blanks: "[ 1.5 , 2 ]" becomes "1.5 , 2" and splits into
		// {"1.5","2"}.
		s = s.substring( 1, s.length() - 1 ).trim();

		//
		// split at , optionally surrounded by any space.
		//
		String[] entries = s.split( "\\s*,\\s*" );

		double[] ret;
		// Splitting "" yields one empty entry, so "[]" gives an empty array. split drops trailing
		// empty entries, so "[1,2,]" gives {1,2}, but "[1,,2]" throws NumberFormatException.
		if ( entries.length == 1 && entries[ 0 ].equals( "" ) ) {
			// empty
			ret = new double[ 0 ];
		} else {
			ret = new double[ entries.length ];
			for ( int i = 0; i < entries.length; i++ )
				ret[ i ] = Double.parseDouble( entries[ i ].trim() );
		}

		return ret;
	} // parseDoubleArray

	/**
	 * parse an array of int values.
	 * Format is [1,3,5]
	 * @param s array in string representation
	 * @return string turned into int array
	 */
	public static int[] parseIntArray( String s ) throws Error
	{
		if ( ! ( s.startsWith( "[" ) && s.endsWith( "]" ) ) )
			throw new Error( "format is [1,2,3] or [] for an empty array" );

		s = s.substring( 1, s.length() - 1 ).trim();

		//
		// split at , optionally surrounded by any space.
		//
		String[] entries = s.split( "\\s*,\\s*" );

		int[] ret;
		// Same empty-array rule as parseDoubleArray. Integer.parseInt rejects decimals such as
		// "1.5".
		if ( entries.length == 1 && entries[ 0 ].equals( "" ) ) {
			// empty
			ret = new int[ 0 ];
		} else {
			ret = new int[ entries.length ];
			for ( int i = 0; i < entries.length; i++ )
				ret[ i ] = Integer.parseInt( entries[ i ].trim() );
		}

		return ret;
	} // parseIntArray

	/**
	 * print the content of the file named by the first argument.
	 */
	public static void main( String args[] ) throws Exception
	{
		if ( DEBUG )
			System.out.println( "Util.main( String[] args )" );

		// Needs a file name as the first argument.
		String text = Util.gulpFile( args[ 0 ] );
		System.out.println( text );
	} // main
};
