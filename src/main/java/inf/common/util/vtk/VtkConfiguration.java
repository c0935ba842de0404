package inf.common.util.vtk;

import vtk.vtkPolyDataMapper;

/**
 * Global VTK render settings.
 */
public class VtkConfiguration
{
	/** 0 off, 1 polygon offset, 2 shift z-buffer; VTK's global mapper setting */
	public static int getResolveCoincidentTopology()
	{
		VtkConvert.loadLibs();
		return new vtkPolyDataMapper().GetResolveCoincidentTopology();
	}

	public static void setResolveCoincidentTopology(int mode)
	{
		VtkConvert.loadLibs();
		new vtkPolyDataMapper().SetResolveCoincidentTopology(mode);
	}
}
