/*
 * Samples a Function3D on a regular x-y grid into a Mesh that is shared with a ContourLines and a
 * BoundingBox, all created once in the constructor. The range, sample, scale and function setters
 * only store values, and nothing changes until update resamples the whole grid. The contour
 * setters pass straight through to the ContourLines object.
 */
package inf.v3d.tut.plot3d;

import inf.common.util.Range;
import inf.common.util.vtk.VtkConvert;
import inf.v3d.obj.BoundingBox;
import inf.v3d.obj.ContourLines;
import inf.v3d.obj.Mesh;

public class FunctionPlotterA {
    private  Function3D   function3D_;
    private ContourLines contourLines_;
    private          Mesh mesh_;
    private int    samplesX_ =  51; 
    private int    samplesY_ =  51;
    private double xMax_     = 1.0, xMin_ = 0.0;
    private double yMax_     = 1.0, yMin_ = 0.0;
    private double zScale_   = 1.0;

    public FunctionPlotterA() {
	mesh_        = new Mesh(2, 2);
        contourLines_ = new ContourLines(mesh_);
	new BoundingBox(mesh_);
    }

    public void setContoursVisible(boolean flag) {
	contourLines_.getActor().
	    SetVisibility(VtkConvert.convert(flag));
    }

    public void setNumberOfCountours(int num) { 
	contourLines_.setNumberOfContours(num);
    }
    
    public void setFunction3D(Function3D f)  { 
	this.function3D_ = f; 
    }

    public void setSamplesX  (int i)         { samplesX_ = i; }
    public void setSamplesY  (int i)         { samplesY_ = i; }

    public void setXRange(double x1, double x2) { 
	this.xMin_ = x1; this.xMax_ = x2; 
    }
    
    public void setYRange(double y1, double y2) { 
	this.yMin_ = y1; this.yMax_ = y2; 
    }
    
    public void setZScale(double s) {
	this.zScale_ = s;
    }
    
    /**
     * Needs at least two samples per axis, because dx and dy divide by the count minus one; x from
     * 0 to 1 with 51 samples gives dx = 0.02. With no function set, it returns without touching
     * the mesh.
     */
    public void update() {
        if(function3D_ == null) return;

        double dx = (xMax_ - xMin_)/(samplesX_ - 1);
        double dy = (yMax_ - yMin_)/(samplesY_ - 1);
	
	mesh_.setDimensions(samplesX_, samplesY_);

	for(int i = 0; i < samplesX_; i++) {
            for(int j = 0; j < samplesY_; j++) {
                double x = xMin_ + i * dx;
                double y = yMin_ + j * dy;
                double z = function3D_.value(x, y);
                mesh_.setCoordinates(i, j, x, y, zScale_ * z);
		// Data holds the unscaled, negated value, so colors and contours follow -f even when
		// zScale is 0 and the surface lies flat.
		mesh_.setData(i, j, -z);
            }
        }
	// Colors and contours are rebuilt only after every grid point has been written.
	mesh_.createColors();           
	contourLines_.createContours();	
    }

    public void setCountourRange(Range r) {
	contourLines_.setContourRange(r);
    }
}
