/*
 * Static versions of the Point3D vector operations that take the points as arguments. Each result
 * is a freshly built Point3D, so no argument is changed. The (x, y, z) overloads wrap the
 * coordinates in a temporary Point3D and delegate to the Point3D forms, and every test uses exact
 * == comparison on doubles.
 */
package inf.common.util;


/**
 * Static vector operations on points in the standard 3 dimesional rectangular system.
 */

public class PointUtil
{
	public static double norm( Point3D p ) 
	{
		return Math.sqrt( p.X*p.X + p.Y*p.Y + p.Z*p.Z ); 
	}

	/**
	 * @note does no validation!
	 */
	public static Point3D normalize( Point3D p ) 
	{
		Point3D ret = new Point3D();
 	  // A zero-length input makes every component NaN.
 	  double l = PointUtil.norm( p );
		ret.X = p.X/l;
		ret.Y = p.Y/l;
		ret.Z = p.Z/l;
		return ret;
	}

	// addition
	public static Point3D add( Point3D p1, Point3D p2 ) 
	{ 
		Point3D ret = new Point3D();
		ret.X = p1.X + p2.X;
		ret.Y = p1.Y + p2.Y;
		ret.Z = p1.Z + p2.Z;
		return ret;
	}

	public static Point3D scale( double s, Point3D p ) 
	{ 
		Point3D ret = new Point3D();
		ret.X = s * p.X;
		ret.Y = s * p.Y;
		ret.Z = s * p.Z;
		return ret;
	}

	public static Point3D cross( Point3D p1, Point3D p2 ) 
	{ 
		Point3D ret = new Point3D();
		// Same formula as Point3D.cross: cross((1,0,0),(0,1,0)) is (0,0,1).
		ret.X = (p1.Y * p2.Z - p1.Z * p2.Y);
		ret.Y = (- p1.X * p2.Z + p1.Z * p2.X);
		ret.Z = (p1.X * p2.Y - p1.Y * p2.X);
		return ret;
	}

	public static double dist( Point3D p1, Point3D p2 )
	{
		// Euclidean distance: (0,0,0) and (3,4,0) give sqrt(9+16) = 5.
		double dx = p1.X-p2.X;
		double dy = p1.Y-p2.Y;
		double dz = p1.Z-p2.Z;
		return Math.sqrt( dx*dx + dy*dy + dz*dz );
	}

	public static Point3D normalize( double x, double y, double z ) 
	{
		// The coordinates are wrapped in a temporary Point3D so the Point3D overload can be reused.
		return PointUtil.normalize( new Point3D( x, y, z ) );
	}

	public static double norm( double x, double y, double z ) 
	{
		return PointUtil.norm( new Point3D( x, y, z ) );
	}

	public static String toString( Point3D p ) 
	{
		return p.X+" "+p.Y+" "+p.Z;
	}

	public static boolean isNullVector( Point3D p ) 
	{
		return (p.Y == 0 && p.Z == 0 && p.X == 0);
	}

	public static boolean dirX ( Point3D p )
	{
		// Also true for the null vector; like the other tests, it counts -0.0 as zero.
		return (p.Y == 0 && p.Z == 0);
	}

	public static boolean dirY( Point3D p )
	{
		return (p.X == 0 && p.Z == 0);
	}

	public static boolean dirZ( Point3D p )
	{
		return (p.X == 0 && p.Y == 0);
	}

	public static boolean inXY( Point3D p )
	{
		return (p.Z == 0);
	}

	public static boolean inXZ( Point3D p )
	{
		return (p.Y == 0);
	}

	public static boolean inYZ( Point3D p )
	{
		return (p.X == 0);
	}

}
