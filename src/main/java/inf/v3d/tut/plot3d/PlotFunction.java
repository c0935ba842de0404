/*
 * Samples a Function3D on a regular x-y grid into one Mesh with a bounding box, like
 * FunctionPlotterA but without contour lines. The setters only store settings, and update rebuilds
 * the mesh from them.
 */
package inf.v3d.tut.plot3d;

import inf.v3d.obj.BoundingBox;
import inf.v3d.obj.Mesh;

public class PlotFunction {
    private  Function3D   function3D_;
    private          Mesh mesh_;
    private int    samplesX_ =  51; 
    private int    samplesY_ =  51;
    private double xMax_     = 1.0, xMin_ = 0.0;
    private double yMax_     = 1.0, yMin_ = 0.0;
    private double zScale_   = 1.0;

    public PlotFunction() {
	mesh_        = new Mesh(2, 2);
	new BoundingBox(mesh_);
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
     * Returns at once if no function is set. At least two samples per axis are needed, because the
     * steps divide by the count minus one; the defaults give 51 points from 0 to 1, a step of
     * 0.02.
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
		// Data is -z before scaling, so the coloring ignores zScale.
		mesh_.setData(i, j, -z);
            }
        }
	mesh_.createColors();           
    }
}
