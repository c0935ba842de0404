/*
 * Moves a sphere on each timer tick under constant acceleration and bounces it off the plane y =
 * 0. The live position and velocity are kept in fields, and the initial copies restore them
 * whenever click receives time 0.
 */
package inf.v3d.tut.motion;

import inf.common.vtk.viewer.TimerListener;
import inf.v3d.obj.Sphere;

public class MovingSphere extends Sphere implements TimerListener {
    double x, y, z;    // position
    double vx, vy, vz; // velocity
    double xI, yI, zI; // initial position
    double vxI, vyI, vzI; // initial velocity
    double ax = 0;  // acceleration
    double ay = -10;  // acceleration
    double az = 0;  // acceleration
    double damp = 0.925;
    double radius_ = 0.7;

    public MovingSphere(double xI, double yI, double zI, 
			double vxI, double vyI, double vzI) {
	this.xI = xI; this.x = xI;
	this.yI = yI; this.y = yI;
	this.zI = zI; this.z = zI;
	this.vxI = vxI; this.vx = vxI;
	this.vyI = vyI; this.vy = vyI;
	this.vzI = vzI; this.vz = vzI;

	this.setCenter(x, y, z);
    }

    /**
     * This is an explicit Euler step: the position moves with the old velocity first. While the
     * sphere's bottom is above y = 0, the velocity then takes the acceleration; otherwise it is
     * damped and vy flips, so vy -12 becomes 11.1. Motion stops for good once |vx| is 0.001 or
     * less.
     */
    public void click(double time, double dt) {
	if(time == 0) { 
	    x  = xI;  y  = yI;  z  = zI;
	    vx = vxI; vy = vyI; vz = vzI;
	} else if(Math.abs(vx) > 0.001) {
	    x += vx * dt;
	    y += vy * dt;
	    z += vz * dt;
	    if(y - getRadius() > 0) {
		vx += ax * dt;
		vy += ay * dt;
		vz += az * dt;
	    } else {
		vx *= damp;
		vy *= -damp;
		vz *= damp;
	    }	    
	} 
    	this.setCenter(x, y, z);
    }
}
