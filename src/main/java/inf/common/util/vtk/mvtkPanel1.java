package inf.common.util.vtk;

import java.util.Vector;

import vtk.vtkActor;
import vtk.vtkBMPWriter;
import vtk.vtkImageWriter;
import vtk.vtkJPEGWriter;
import vtk.vtkPNGWriter;
import vtk.vtkPNMWriter;
import vtk.vtkPanel;
import vtk.vtkTIFFWriter;
import vtk.vtkWindowToImageFilter;

/**
 * A vtkPanel that tells its observers before and after each render, and writes hard copies in
 * several image formats.
 */
public class mvtkPanel1 extends vtkPanel
{
	static {
		VtkConvert.loadLibs();
	}

	/** Hard copy formats by id: the extension without a dot */
	private static final String[] HC_FORMAT_EXT = {"jpg", "png", "tif", "bmp", "ppm"};

	private Vector observers_ = new Vector();

	/** An actor without a mapper: it draws nothing, but lets an empty scene render */
	private vtkActor blank_ = new vtkActor();

	public mvtkPanel1()
	{
		super();
	}

	public static String getHcFormatExt(int id)
	{
		return HC_FORMAT_EXT[id];
	}

	public void addObserver(IPanelObserver o)
	{
		observers_.add(o);
	}

	public synchronized void Render()
	{
		for (int i = 0; i < observers_.size(); i++)
			((IPanelObserver) observers_.get(i)).preRender(this);
		// vtkPanel draws nothing while the renderer has no visible actor; the overlays, such as
		// the axes, are to be drawn all the same.
		boolean empty = ren.VisibleActorCount() == 0;
		// The first render fits the camera to the scene as built by then: objects added earlier
		// may have had no geometry yet when the camera was last reset.
		if (!isWindowSet()) ren.ResetCamera();
		if (empty) ren.AddActor(blank_);
		super.Render();
		if (empty) ren.RemoveActor(blank_);
		for (int i = 0; i < observers_.size(); i++)
			((IPanelObserver) observers_.get(i)).postRender(this);
	}

	/** Writes the rendered window to file, magnified, in the format of formatId */
	public void HardCopy(String file, int magnification, int formatId)
	{
		vtkWindowToImageFilter w2if = new vtkWindowToImageFilter();
		w2if.SetInput(GetRenderWindow());
		w2if.SetScale(magnification);
		w2if.ReadFrontBufferOff();
		w2if.Update();
		vtkImageWriter writer;
		switch (formatId)
		{
			case 0: writer = new vtkJPEGWriter(); break;
			case 1: writer = new vtkPNGWriter(); break;
			case 2: writer = new vtkTIFFWriter(); break;
			case 3: writer = new vtkBMPWriter(); break;
			case 4: writer = new vtkPNMWriter(); break;
			default: throw new IllegalArgumentException("Unknown image format " + formatId);
		}
		writer.SetInputConnection(w2if.GetOutputPort());
		writer.SetFileName(file);
		writer.Write();
	}
}
