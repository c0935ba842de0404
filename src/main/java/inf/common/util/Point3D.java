/*
 * Mutable 3D vector whose public X, Y and Z fields callers may read and write directly. The
 * arithmetic methods return a new Point3D and leave both operands unchanged, while the set methods
 * modify this point. Every comparison, including equals and the axis and plane tests, uses exact
 * == on doubles, so values that differ only by rounding count as different.
 */
package inf.common.util;

/**
 * A class representing a vector in the standard 3 dimesional rectangular system.
 */
public class Point3D 
implements Cloneable
{
	public double X,Y,Z;

	public Point3D()
	{
		this.X = this.Y = this.Z = 0.0;
	}

	public Point3D( double x, double y, double z )
	{
		this.X = x;
		this.Y = y;
		this.Z = z;
	}

	public Point3D( double[] x )
	{
		// x must have at least three elements; any beyond the third are ignored.
		setCoordinates( x );
	}

	public double[] getCoordinates()
	{
		return new double[]{ X, Y, Z };
	}

	public void setCoordinates( double[] x )
	{
		this.X = x[0];
		this.Y = x[1];
		this.Z = x[2];
	}

	public void setCoordinate( int idx, double value )
	{
		switch( idx ) {
			case 0: X = value; break;
			case 1: Y = value; break;
			case 2: Z = value; break;
			// Any index outside 0 to 2 throws an Error, not an Exception.
			default: throw new Error( "illegal index" );
		} 
	}

	public double getCoordinate( int idx )
	{
		switch( idx ) {
			case 0: return X;
			case 1: return Y;
			case 2: return Z;
			default: throw new Error( "illegal index" );
		} 
	}

	// standard methods
	public Point3D add( Point3D p )
	{
		return new Point3D( X + p.X, Y + p.Y, Z + p.Z );
	}

	/**
	 * @return this - p
	 */
	public Point3D subtract( Point3D p )
	{
		return new Point3D( X - p.X, Y - p.Y, Z - p.Z );
	}

	public double dot( Point3D p )
	{
		return X*p.X + Y*p.Y + Z*p.Z;
	}

	public double norm()
	{
		return Math.sqrt( X*X + Y*Y + Z*Z );
	}

	/**
	 * @note does no validation!
	 */
	public Point3D normalize()
	{
 	  // A zero vector gives 0/0, so every component becomes NaN.
 	  double l = norm();
		return new Point3D( X/l, Y/l, Z/l );
	}

	public Point3D cross( Point3D p )
	{
		// Right-handed cross product: (1,0,0) crossed with (0,1,0) gives (0,0,1).
		Point3D ret = new Point3D();
		ret.X = (Y * p.Z - Z * p.Y);
		ret.Y = (- X * p.Z + Z * p.X);
		ret.Z = (X * p.Y - Y * p.X);
		return ret;
	}

	public Point3D scale( double s )
	{
		return new Point3D( X*s, Y*s, Z*s );
	}

	public boolean equals( Point3D p )
	{
		// -0.0 and 0.0 compare equal here, while a NaN component never equals itself.
		return X==p.X && Y==p.Y && Z==p.Z;
	}

	public String toString()
	{
		return X+" "+Y+" "+Z;
	}

	public boolean isNullVector()
	{
		return (Y == 0 && Z == 0 && X == 0);
	}

	public boolean isDirX()
	{
		// Also true for the null vector, as are the other direction and plane tests.
		return (Y == 0 && Z == 0);
	}

	public boolean isDirY()
	{
		return (X == 0 && Z == 0);
	}

	public boolean isDirZ()
	{
		return (X == 0 && Y == 0);
	}

	public boolean isInXY()
	{
		return (Z == 0);
	}

	public boolean isInXZ()
	{
		return (Y == 0);
	}

	public boolean isInYZ()
	{
		return (X == 0);
	}

	public Object clone()
	{
		// Builds a new point rather than calling super.clone.
		return new Point3D( X,Y,Z );
	}

} // END OF CLASS
