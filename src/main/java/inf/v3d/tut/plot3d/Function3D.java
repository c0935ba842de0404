/*
 * Base type for any height function z = value(x, y) that the plotters sample.
 */
package inf.v3d.tut.plot3d;

public abstract class Function3D {
    public abstract double value(double x, double y);
}
