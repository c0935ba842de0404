/*
 * Draws black iso-lines of a mesh's point scalars by running mesh.sggf_'s output through a VTK
 * contour filter. Contour values are generated only in createContours, so a new count or range
 * takes effect only once it runs again.
 */
package inf.v3d.obj;

import inf.common.util.Range;

import vtk.vtkContourFilter;

public class ContourLines extends Object3D {

	private vtkContourFilter contourFilter_ = new vtkContourFilter();
	private Mesh mesh_;
	private int numberOfContours_ = 15;
	private Range contourRange_;
	
	public ContourLines(Mesh mesh) {
		mesh_ = mesh;
		// This count of 10 is replaced by numberOfContours_, 15 by default, once createContours
		// runs.
		contourFilter_.SetNumberOfContours(10);
		contourFilter_.SetInputConnection(mesh.sggf_.GetOutputPort());
		polyDataMapper_.SetInputConnection(contourFilter_.GetOutputPort());
		polyDataMapper_.SetResolveCoincidentTopologyToPolygonOffset();
		// Scalar colouring is off so the black actor colour shows.
		polyDataMapper_.ScalarVisibilityOff();
		actor_.GetProperty().SetColor(0, 0, 0);
	}
	
	public void createContours() {
		double[] minmax;
		if (contourRange_ != null) {
			// A set range is used negated: min 2 and max 5 give values spread from -2 to -5.
			minmax = new double[]{-contourRange_.getMin(), -contourRange_.getMax()};
		} else {
			minmax = mesh_.getPolyData().GetPointData().GetScalars().GetRange();
		}
		contourFilter_.GenerateValues(numberOfContours_, minmax[0], minmax[1]);
	}
	
	@Override
	public void translate(double dx, double dy, double dz) {
	}

	
	public int getNumberOfContours() {
		return numberOfContours_;
	}

	public void setNumberOfContours(int numberOfContours) {
		numberOfContours_ = numberOfContours;
	}

	public void setContourRange(Range contourRange) {
		contourRange_ = contourRange;
	}

}
