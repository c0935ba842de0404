package inf.common.util.awt;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class AwtUtil
{

	/** 
	 * Plain font with same name and size.
	 * @param f font to copy
	 * @return new plain font
	 */
	public static Font plain( Font f )
	{
		return new Font(
				f.getName(),
				Font.PLAIN,
				f.getSize() );
	}

	/** 
	 * Font with same properties, scaled by factor.
	 * @param f font to scale
	 * @param s scale factor
	 * @return new font
	 */
	public static Font scale( Font f, float s )
	{
		// The scaled size is truncated toward zero, e.g. 12 * 1.5 gives 18 and 12 * 1.1 gives 13.
		return new Font(
				f.getName(),
				f.getStyle(),
				(int) ( f.getSize() * s ) );
	}

	/**
	 * Set frame's window icon to the image in the application's class path.
	 */
	public static void setIconImage( Frame frame, String imagePath )
	{
		// Resource names for the system class loader are relative to the class path root and have
		// no leading slash.
		ClassLoader cl = ClassLoader.getSystemClassLoader();
		URL imgUrl = cl.getResource( imagePath );
		// If the resource is missing, the frame icon stays unchanged and only a message is
		// printed.
		if ( imgUrl != null ) {
			Image img = Toolkit.getDefaultToolkit().createImage( imgUrl );
			frame.setIconImage( img );
		} // if ( imgUrl != null ) {
		else
			System.err.println( imagePath + ": not found" );
	} // setIconImage

	/**
	 * loads an image.
	 * @param imagePath resource within class path or absolute path to file
	 */
	public static Image getIconImage( String imagePath )
	{
		ClassLoader cl = ClassLoader.getSystemClassLoader();
		URL imgUrl = cl.getResource( imagePath );
		
		// If no class path resource matches, the path is tried as a file on disk.
		if ( imgUrl == null ) {
			File file = new File( imagePath );
			if ( file.exists() ) {
				try {
					imgUrl = file.toURL();
				} catch ( MalformedURLException e ) {
					e.printStackTrace();
				}
			}
		}
			
		// A missing image is made from the path itself, so it fails to load instead of never
		// finishing.
		if ( imgUrl == null ) {
			System.err.println( "not found: " + imagePath );
			return Toolkit.getDefaultToolkit().createImage( imagePath );
		}

		// Toolkit.createImage returns at once; the image data is loaded later, when it is first
		// drawn.
		return Toolkit.getDefaultToolkit().createImage( imgUrl );
	} // getIconImage
}
