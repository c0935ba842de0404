package inf.common.util.vtk;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import vtk.vtkImageWriter;
import vtk.vtkJPEGWriter;
import vtk.vtkPNGWriter;
import vtk.vtkRenderLargeImage;
import vtk.vtkRenderer;
import vtk.vtkTIFFWriter;

public class ImgWriter {
	
	/**
	 * The writer is picked by filename suffix, and an unknown suffix throws before anything
	 * renders. mag multiplies the output size: mag 2 on a 400x300 view gives 800x600.
	 */
	public static void write(vtkRenderer ren, int mag, String filename) throws UnsupportedImageTypeException{
		vtkImageWriter w = getWriterByFilename(filename);
	    write(w, ren, mag);
	}
	
	public static String FORMAT_TIF = ".tif";
	public static String FORMAT_JPG = ".jpg";
	public static String FORMAT_PNG = ".png";


    static String imagePrefix_ = "imgwr";
    /**
     * Also the suffix of temp files. cleanUp matches the current format only, so after setFormat,
     * files with the old suffix stay.
     */
    static String format_ = FORMAT_JPG;
	
	private static File lastTempFile_ = null;
	

	/** cleans up all images of this class that are in the temp directory. */
	public static void cleanUp()
	{
		try {
			// The file is created only to find the temp directory. Its name matches the filter, so
			// the loop deletes it too.
			File tmp = File.createTempFile(imagePrefix_, format_);
			File dir = tmp.getParentFile();
			File[] cont = dir.listFiles(new FilenameFilter() {
				public boolean accept(File d, String name)
				{
					// Matches on prefix and suffix alone, so any such file in the temp directory
					// is deleted.
					return name.startsWith(imagePrefix_) && name.endsWith(format_);
				}
			});			
			for (int i = 0 ; i < cont.length ; i ++) {
				cont[i].delete();
			}
		} catch (IOException e) {
		}
	}

	/** 
	 * return the last temp image that was created by this class, this 
	 * file is however removed if cleanUp is called.
	 */
	public static File getLast()
	{
		return lastTempFile_;		
	}

	/** 
	 * return an image from the current render settings. This will create and remember a 
	 * temporary image in the current format that will be deleted at the first cleanup call. 
	 * This will return null if image creation failed.
	 */
	public static Image getImage(vtkRenderer ren, int mag, Component c)
	{
		Image ret = null;
        try {
			// The temp suffix picks the writer. A format other than the three suffixes makes this
			// method return null.
			lastTempFile_ = File.createTempFile(imagePrefix_, format_);
	        write(ren, mag, lastTempFile_.toString());
	        ret = Toolkit.getDefaultToolkit().createImage(lastTempFile_.toString());
			
	    	// Waits until the image is fully loaded. If interrupted, it returns the image as
	    	// loaded so far.
	    	MediaTracker track = new MediaTracker(c);
	    	track.addImage(ret, 0);
	    	try {
				track.waitForAll();
			} catch (InterruptedException e) {
			}
		} catch (IOException e) {
		} catch (UnsupportedImageTypeException e) {
		}
		return ret;
	}

	private static vtkImageWriter getWriterByFilename(String fn) throws UnsupportedImageTypeException{
		vtkImageWriter ret = null;
		// The suffix match is case-sensitive, so ".JPG" is rejected.
		if(fn.endsWith(FORMAT_TIF)) {
			ret = new vtkTIFFWriter();
		} else if(fn.endsWith(FORMAT_JPG)) {
			ret = new vtkJPEGWriter();
		} else if(fn.endsWith(FORMAT_PNG)) {
			ret = new vtkPNGWriter();			
		} else {
			throw new UnsupportedImageTypeException();
		}
		ret.SetFileName(fn);
		return ret;
	}
	
	private static void write(vtkImageWriter wri, vtkRenderer ren, int mag) {
		vtkRenderLargeImage rl = null;
		rl = new vtkRenderLargeImage();
		rl.SetInput(ren);
		rl.SetMagnification(mag);
		// Rendering happens when Write pulls the pipeline.
		wri.SetInputConnection(rl.GetOutputPort());
		wri.Write();
		
	}


	public static String getFormat() {
		return format_;
	}


	public static void setFormat(String format) {
		format_ = format;
	}

}
