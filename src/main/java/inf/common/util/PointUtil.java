package inf.common.util;

import inf.common.Point;

/**
 * Static vector operations on points in the standard 3 dimesional rectangular system.
 */

public class PointUtil
{
	public static double norm( Point p ) 
	{
		// Components above about 1e154 overflow the squares, and the result is infinity.
		return Math.sqrt( p.X*p.X + p.Y*p.Y + p.Z*p.Z ); 
	}

	/**
	 * @note does no validation!
	 */
	public static Point normalize( Point p ) 
	{
		Point ret = new Point();
 	  // The zero vector gives l = 0 and NaN components.
 	  double l = PointUtil.norm( p );
		ret.X = p.X/l;
		ret.Y = p.Y/l;
		ret.Z = p.Z/l;
		return ret;
	}

	// addition
	public static Point add( Point p1, Point p2 ) 
	{ 
		Point ret = new Point();
		ret.X = p1.X + p2.X;
		ret.Y = p1.Y + p2.Y;
		ret.Z = p1.Z + p2.Z;
		return ret;
	}

	public static Point scale( double s, Point p ) 
	{ 
		Point ret = new Point();
		ret.X = s * p.X;
		ret.Y = s * p.Y;
		ret.Z = s * p.Z;
		return ret;
	}

	public static Point cross( Point p1, Point p2 ) 
	{ 
		Point ret = new Point();
		// Right-handed: (1,0,0) x (0,1,0) = (0,0,1).
		ret.X = (p1.Y * p2.Z - p1.Z * p2.Y);
		ret.Y = (- p1.X * p2.Z + p1.Z * p2.X);
		ret.Z = (p1.X * p2.Y - p1.Y * p2.X);
		return ret;
	}

	public static double dist( Point p1, Point p2 )
	{
		double dx = p1.X-p2.X;
		double dy = p1.Y-p2.Y;
		double dz = p1.Z-p2.Z;
		return Math.sqrt( dx*dx + dy*dy + dz*dz );
	}

	public static Point normalize( double x, double y, double z ) 
	{
		// The coordinates are wrapped in a temporary Point so the Point overload can be reused.
		return PointUtil.normalize( new Point( x, y, z ) );
	}

	public static double norm( double x, double y, double z ) 
	{
		return PointUtil.norm( new Point( x, y, z ) );
	}

	public static String toString( Point p ) 
	{
		return p.X+" "+p.Y+" "+p.Z;
	}

	public static boolean isNullVector( Point p ) 
	{
		return (p.Y == 0 && p.Z == 0 && p.X == 0);
	}

	/**
	 * Also true for the zero vector, as are dirY and dirZ.
	 */
	public static boolean dirX ( Point p )
	{
		return (p.Y == 0 && p.Z == 0);
	}

	public static boolean dirY( Point p )
	{
		return (p.X == 0 && p.Z == 0);
	}

	public static boolean dirZ( Point p )
	{
		return (p.X == 0 && p.Y == 0);
	}

	public static boolean inXY( Point p )
	{
		return (p.Z == 0);
	}

	public static boolean inXZ( Point p )
	{
		return (p.Y == 0);
	}

	public static boolean inYZ( Point p )
	{
		return (p.X == 0);
	}

}
