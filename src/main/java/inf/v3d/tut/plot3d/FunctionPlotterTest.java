/*
 * Defines four sample height functions but plots only the last one, (1-x)^2 + 100(y-x^2)^2, whose
 * minimum of 0 lies at (1, 1). It is drawn as a flat colored grid with contours hidden.
 */
package inf.v3d.tut.plot3d;

import inf.common.util.Range;
import inf.v3d.view.Viewer;

public class FunctionPlotterTest {
    public static void main(String[] args) {
	Function3D f1 = new Function3D()  { 
		public double value(double x, double y) {
		    return -(x * x + y * y);
		}
	    };

	Function3D f2 = new Function3D()  { 
		public double value(double x, double y) {
		    double x_ = Math.abs(x);
		    double y_ = Math.abs(y);		    
		    return x_ + y_ + x_ * y_;
		}
	    };

	// Sum of two squared differences between terms at the fixed angles alpha1, alpha2 and the same
	// terms at (x, y), so it is never negative and equals 0 at x = alpha1, y = alpha2.
	Function3D f3 = new Function3D()  { 
		double a11 = -2,   a12 = 27;
		double a21 = -70,  a22 = -48;
		double b11 = -76,  b12 = -51;
		double b21 =  63,  b22 = -50;
		double alpha1 = -3.0882, alpha2 = 2.0559;

		public double value(double x, double y) {		
		    double c1 = a11 * Math.sin(alpha1) + 
			        b11 * Math.cos(alpha1) + 
			        a12 * Math.sin(alpha2) + 
			        b12 * Math.cos(alpha2);
		    double c2 = a21 * Math.sin(alpha1) + 
			        b21 * Math.cos(alpha1) + 
			        a22 * Math.sin(alpha2) + 
			        b22 * Math.cos(alpha2);
		    double d1 = a11 * Math.sin(x)      + 
			        b11 * Math.cos(x) + 
			        a12 * Math.sin(y)      + 
			        b12 * Math.cos(y);
		    double d2 = a21 * Math.sin(x)      + 
			        b21 * Math.cos(x) + 
			        a22 * Math.sin(y)      +
			        b22 * Math.cos(y);
		    return Math.pow(c1-d1, 2) + Math.pow(c2-d2, 2);
		}
	    };

	Function3D f4 = new Function3D()  { 
		public double value(double x, double y) {		
		    return Math.pow(1-x, 2) + 100 * Math.pow(y - x * x, 2); 
		}
	    };

	FunctionPlotterA FP = new FunctionPlotterA();

	FP.setContoursVisible(false);
	double PI = Math.PI;
	// 150 samples on x from -1.5 to 1.5 and y from -0.5 to 1.5 give steps of 3/149 ≈ 0.020 and
	// 2/149 ≈ 0.013.
	FP.setSamplesX(150);
	FP.setSamplesY(150);
	FP.setFunction3D(f4);
	// Scale 0 flattens the surface to z = 0, while the colors still come from the function values.
	FP.setZScale(0.0);
	FP.setCountourRange(new Range(0,4));
	FP.setNumberOfCountours(11);
	FP.setXRange(-1.5,1.5);
	FP.setYRange(-0.5,1.5);
	FP.update();
	Viewer     V = new Viewer();
	V.setVisible(true);	
    }
}
