package inf.common.util;

/**
 * Range of double values like interval.
 * Start can be larger than end, but to get the proper min/max values use
 * getMin() getMax() methods.
 *
 * This class provides commonly used functions to test double values and
 * intervals agains that range, clipping functions and mapping to unity.
 */
public class Range
{
  public static final int LEFT = 0;
  public static final int INSIDE = 1;
  public static final int RIGHT = 2;
  
  /**
   * min_, max_ and dist_ are cached from start_ and end_. Any change to those two must be followed
   * by update().
   */
  protected double start_, end_, dist_, min_, max_;

  /**
   * Creates a new instance.
   */
  public Range( double start, double end )
  {
    setRange( start, end );
  }

  /**
   * Creates a new instance.
   */
  public Range( double[] se )
  {
    setRange( se[0], se[1] );
  }

  static public Range createInfiniteRange()
  {
    return new Range(Double.NEGATIVE_INFINITY,Double.POSITIVE_INFINITY);
  }

  static public Range createEmptyRange()
  {
    return new Range(Double.NaN,Double.NaN);
  }

  public void setRange( double start, double end )
  {
    start_ = start;
    end_ = end;
    update();
  }

  /**
   * Sets start and end from a two-element array.
   */
  public void setRange( double[] se )
  {
    setRange( se[0], se[1] );
  }

  protected void update()
  {
    // dist_ is signed: Range(10,0) has dist -10. min_ and max_ are ordered whatever the direction.
    dist_ = end_-start_;
    min_ = Math.min(start_, end_);
    max_ = Math.max(start_, end_);
  }

  /**
   * Clips a given value against the range,
   * returning a value that is inside.
   */
  public double clip( double v )
  {
    // For an empty (NaN) range both tests are false, so v is returned unchanged.
    if( v < min_ )
      return min_;
    if( v > max_ )
      return max_;
    return v;
  }

  public double getMin()
  {
    return min_;
  }

  public double getMax()
  {
    return max_;
  }

  public double[] getValues()
  {
    return new double[]{start_,end_};
  }

  public double dist()
  {
    return dist_;
  }

  /**
   * Maps a value of this range to the equivalent
   * value inside another range (r).
   */
  public double mapToRange( double v, Range r )
  {
    // From 0..10 to 100..200, v = 5 maps to 150. A reversed r maps in the opposite direction.
    return r.start_ + r.dist()*mapToUnity(v);
  }

  /**
   * Returns a value relative to the range start,
   * within the intervall (0,1).
   */
  public double mapToUnity( double v )
  {
    v = clip(v); // !!! important !!!
    // Start maps to 0 and end to 1 even when reversed. A point range gives 0/0 = NaN.
    return (v-start_)/dist_;
  }

  /**
   * Returns the clipped value divided by the range maximum.
   */
  public double mapToMax( double v )
  {
    v = clip(v); // !!! important !!!
    // A maximum of 0 gives an infinite or NaN result. The same holds for mapToMin with a minimum
    // of 0.
    return v/max_;
  }

  /**
   * Returns the clipped value divided by the range minimum.
   */
  public double mapToMin( double v )
  {
    v = clip(v); // !!! important !!!
    return v/min_;
  }

  public double getEnd()
  {
    return end_;
  }

  public void setEnd( double end )
  {
    setRange( start_, end );
  }

  public double getStart()
  {
    return start_;
  }

  public void setStart( double start )
  {
    setRange( start, end_ );
  }

  public boolean equals( Range r )
  {
    // is not able to detect that range(x,y) == range(y,x)
    return (start_==r.start_ && end_ == r.end_) || (this.isEmpty() && r.isEmpty());
  }

  public boolean equals( Object o )
  {
    // Any non-Range argument throws ClassCastException, and null throws NullPointerException.
    return equals((Range)o);
  }

  public int hashCode()
  {
    // Equal ranges hash alike: all empty ranges are equal, and adding 0.0 turns -0.0 into 0.0,
    // which == treats as equal.
    return isEmpty()? 0 : 31*Double.hashCode(start_+0.0)+Double.hashCode(end_+0.0);
  }

  public boolean contains( double v )
  {
    // Bounds are included. An empty range contains nothing, since comparisons with NaN are false.
    return v>=min_ && v<=max_;
  }

  /**
   * Returns LEFT, INSIDE or RIGHT.
   */
  public int where( double v )
  {
    if( v < min_ )
      return LEFT;
    else if( v > max_ )
      return RIGHT;
    else
      return INSIDE;
  }

  public boolean intersects( Range r )
  {
    // Ranges that only share an endpoint intersect, because and() then returns a point range.
    return !and(r).isEmpty();
  }

  /**
   * Returns true if one of the given 3 values is
   * strictly between start and end.
   */
  public final boolean contains( double v1, double v2, double v3 )
  {
    // Strict tests: a value equal to a bound does not count.
    return (v1>min_ &&v1<max_) || (v2>min_ &&v2<max_) || (v3>min_ &&v3<max_);
  }

  public Range or( Range r )
  {
    // Disjoint ranges are joined across the gap: (0,1) or (5,6) gives (0,6). Math.min and Math.max
    // return NaN for an empty operand, so the result is then empty.
    double min = Math.min( getMin(), r.getMin() );
    double max = Math.max( getMax(), r.getMax() );
    return new Range( min, max );
  }

  /**
   * Returns the intersection of both ranges,
   * or an empty Range if they don't intersect.
   */
  public Range and( Range r )
  {
    double mi1, ma1, mi2, ma2;
    Range ret = null;
    mi1 = getMin(); ma1 = getMax();
    mi2 = r.getMin(); ma2 = r.getMax();

    // test does not overlap; an empty (NaN) range overlaps nothing:
    if( !(ma2>=mi1 && mi2<=ma1) ) {
      ret = createEmptyRange();
    }
    else {
      if( mi2<mi1 ) {
        // Every branch builds the result from min to max, so the intersection is never reversed.
        if( ma2<ma1 ) { // -
          ret = new Range(mi1,ma2);
        }
        else { // ++
          ret = new Range(mi1,ma1);
        }
      }
      else {
        if( ma2<ma1 ) { // +-
          ret = new Range(mi2,ma2);
        }
        else { // +
          ret = new Range(mi2,ma1);
        }
      }
    }
    return ret;
  }

  /**
   * True if the range goes from negative to positive infinity.
   */
  public boolean isInfinite()
  {
    // Only the -inf..+inf direction counts, so a reversed infinite range returns false.
    return start_ == Double.NEGATIVE_INFINITY && end_ == Double.POSITIVE_INFINITY;
  }

  public boolean isEmpty()
  {
    // Both ends must be NaN to count as empty.
    return java.lang.Double.isNaN(start_) && java.lang.Double.isNaN(end_);
  }

  public boolean isPoint()
  {
    return start_ == end_;
  }

  public boolean isRegular()
  {
    return !(isPoint() || isEmpty());
  }

  public double center()
  {
    return (start_ + end_) / 2.0;
  }

  static public Range min( Range r1, Range r2 )
  {
    // On equal centers both min and max return r2.
    return r1.center()<r2.center()?r1:r2;
  }

  static public Range max( Range r1, Range r2 )
  {
    return r1.center()>r2.center()?r1:r2;
  }

  /**
   * For debug purposes only.
   */
  public String toString()
  {
    // Prints min and max, not start and end, so the direction is not shown.
    return min_+" "+max_;
  }
}
