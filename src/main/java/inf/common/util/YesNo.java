package inf.common.util;

import java.io.EOFException;
import java.io.IOException;

/**
 * Ask for yes or no.
 * Only evaluates first answer char; reads until the answer starts with
 * <code>y</code> for positive, or <code>n</code> for negative.
 */
public class YesNo
{
	/**
	 * gets a y/n answer from the command line.
	 * @param question question to be asked
	 * @return true or false, depending on y or n
	 */
	public static boolean yesNo( String question ) throws IOException
	{
		boolean ret = false;
		byte[] answer = new byte[ 10 ];

		System.out.print( question + " [y/n]? " );
		while ( true ) {
			// Reads up to 10 bytes, but only the first byte is tested. At the end of the input
			// there is no answer to wait for.
			if ( System.in.read( answer ) < 0 )
				throw new EOFException( "no answer to: " + question );
			// Case-sensitive: only a leading lowercase y or n ends the loop, so "yes" counts but
			// "Y" asks again.
			if ( answer[ 0 ] == 'y' ) {
				ret = true;
				break;
			} else if ( answer[ 0 ] == 'n' ) {
				ret = false;
				break;
			}
			System.out.print( "[y/n] please " );
		}

		return ret;
	} // yesno
};
