package inf.common.util.vtk;

import inf.common.util.MMFormat;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import vtk.vtkImageWriter;
import vtk.vtkPNGWriter;
import vtk.vtkPanel;
import vtk.vtkWindowToImageFilter;

/** Save images. 
 * Saves images to sequentially labeled files. Image can be saved automatically 
 * after each rendering or it can be saved when the h key is pressed. The images
 * can also be magnified. <p> 

*/ 
public class RenderHardCopy implements IPanelObserver
{
  //----------------------------------------------------------------------------
  private boolean autoDump_ = false;
  private String basename_ = "img";
  /**
   * Starts at 1, advances once per attempted copy, and goes back to 1 when the basename changes.
   */
  private int counter_ = 1;  
  private File directory_;	
  char hcKey_ = 'h';
  private vtkImageWriter iw_;
  boolean listenToKey_ = false;
  private vtkPanel panel_;
  private String suff_ = "png"; 
  private vtkWindowToImageFilter wif_ =  new vtkWindowToImageFilter();
  
  //----------------------------------------------------------------------------
  public RenderHardCopy(mvtkPanel1 panel)
  {  	
	  iw_ = new vtkPNGWriter();
  	// The writer reads the filter's output, so each Write() pulls an image of the panel's render
  	// window.
  	wif_.SetInput(panel.GetRenderWindow());
  	iw_.SetInputConnection(wif_.GetOutputPort());
  	panel.addObserver(this);
  	panel.addKeyListener(new KeyAdapter()
  	{
  		public void keyTyped(KeyEvent e)
  		{
  			// Only reacts to the 'h' key while listenToKey_ is true.
  			if (listenToKey_ && e.getKeyChar() == hcKey_) doHardCopy();
  		}
  	});
  	panel_ = panel;
  }

  //----------------------------------------------------------------------------
  /** Do the hard copy. */ 
  public void doHardCopy()
  {
  	// Silently skips the copy when no writable directory is set. The counter does not advance
  	// then.
  	if (directory_ == null || !directory_.isDirectory() || !directory_.canWrite()) return;
  	
		// The counter moves on even if the write below fails. With basename "img" and counter
		// 7 this gives img-0007, and ".png" is appended below.
		String fn = basename_+"-"+MMFormat.formatPrependZeros(4, counter_++);
		File file = new File(directory_, fn);
		// The window stays on screen: toggling off-screen rendering makes the canvas repaint,
		// and the repaint's render would copy again.
		iw_.SetFileName(file.getPath() + "." + suff_);
		// Modified() marks the filter stale so Update() grabs the current window contents.
		wif_.Modified();
		wif_.Update();
		iw_.Write(); 
  }
  
  //----------------------------------------------------------------------------
  public String getBasename()
	{
		return basename_;
	}

	//----------------------------------------------------------------------------
	public File getDirectory()
	{
		return directory_;
	}

	//----------------------------------------------------------------------------
	/** Get the magnification factor. */ 		
  public int getMagnification()
  {
  	return wif_.GetScale()[0];
  }

	//----------------------------------------------------------------------------
	public boolean isAutoDump()
	{
		return autoDump_;
	}
	
	//----------------------------------------------------------------------------
	/** Is the listener active
	 *  @see #setListenToKey
	 */ 
	public boolean isListenToKey()
	{
		return listenToKey_;
	}

	//----------------------------------------------------------------------------
  public void postRender(mvtkPanel1 p)
  {
	  // With autoDump_ set, every render of the panel writes a new file.
	  if (autoDump_) doHardCopy();  	
  }

	public void preRender(mvtkPanel1 p)
  {
  }

	//----------------------------------------------------------------------------
	/** Reset the image counter. */
	public void resetCounter(){ counter_ = 1; }

  //----------------------------------------------------------------------------
  /** Set auto render copy feature 
   * If auto render is true then hard copy will automatically be made whenever
   * the panel is rendered.
   */ 
	public void setAutoDump(boolean autoDump)
	{
		autoDump_ = autoDump;
	}

	//----------------------------------------------------------------------------
	public void setBasename(String basename)
	{
		// Only a real change of name restarts numbering. Setting the same name keeps counting.
		if (!basename_.equals(basename)) resetCounter();
		basename_ = basename;
	}

	//----------------------------------------------------------------------------
	public void setDirectory(File directory)
	{
		directory_ = directory;
	}

	//----------------------------------------------------------------------------
	/** Set if the key listener is active
	 *  @see #isListenToKey
	 */ 
	public void setListenToKey(boolean active)
	{
		listenToKey_ = active;
	}

	//----------------------------------------------------------------------------
  /** Set the magnification. */
	public void setMagnification(int magnification)
	{
		// Scales the saved image; 2 on a 400x300 window gives 800x600.
		wif_.SetScale(magnification); 
	}
}
