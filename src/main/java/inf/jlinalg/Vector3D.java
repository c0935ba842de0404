package inf.jlinalg;

/**
 * Class representing a 3D vector.
 * Base units are \f$ \mathbf{e}_{1}=\left(1,0,0\right),\,\mathbf{e}_{2}=\left(0,1,0\right),\,\mathbf{e}_{3}=\left(0,0,1\right) \f$
 */
public class Vector3D implements IVectorReadOnly {

  /**
   * Unit vector in direction x1.
   */
  public static final Vector3D E_1 = new Vector3D(1, 0, 0);

  /**
   * Unit vector in direction x2.
   */
  public static final Vector3D E_2 = new Vector3D(0, 1, 0);

  /**
   * Unit vector in direction x3.
   */
  public static final Vector3D E_3 = new Vector3D(0, 0, 1);

  private double x1_;
  private double x2_;
  private double x3_;

  /**
   * Constructor.
   * @param x1
   * @param x2
   * @param x3
   */
  public Vector3D(final double x1, final double x2, final double x3) {
    x1_ = x1;
    x2_ = x2;
    x3_ = x3;
  }

  public Vector3D(final double[] values){
    // Only the first three values are read, and a shorter array throws.
    x1_ = values[0];
    x2_ = values[1];
    x3_ = values[2];
  }

  public Vector3D add(final Vector3D other) {
    return new Vector3D(x1_ + other.x1_, x2_ + other.x2_, x3_ + other.x3_);
  }

  /**
   * Compute the dyadic product.
   * @return The matrix \f[ \mathbf{A} = \mathbf{a}\otimes\mathbf{b}=\mathbf{a}\mathbf{b}^{T} \f]
   */
  public IMatrix dyadicProduct(final Vector3D other) {
    // Entry (i, j) is this_i times other_j.
    final IMatrix A = new Array2DMatrix(3, 3);
    A.set(0, 0, x1_ * other.x1_);
    A.set(0, 1, x1_ * other.x2_);
    A.set(0, 2, x1_ * other.x3_);
    A.set(1, 0, x2_ * other.x1_);
    A.set(1, 1, x2_ * other.x2_);
    A.set(1, 2, x2_ * other.x3_);
    A.set(2, 0, x3_ * other.x1_);
    A.set(2, 1, x3_ * other.x2_);
    A.set(2, 2, x3_ * other.x3_);
    return A;
  }

  /**
   * This overloads Object.equals rather than overriding it. With ==, -0.0 equals 0.0 and NaN
   * components never compare equal.
   */
  public boolean equals(final Vector3D other) {
    return x1_ == other.x1_ && x2_ == other.x2_ && x3_ == other.x3_;
  }

  public double get(final int i) {
    // Only indices 0 to 2 are valid, and any other index throws.
    if (i == 0)
      return x1_;
    else if (i == 1)
      return x2_;
    else if (i == 2)
      return x3_;
    else
      throw new ArrayIndexOutOfBoundsException(i);
  }

  public int getSize() {
    return 3;
  }

  public double getX1() {
    return x1_;
  }

  public double getX2() {
    return x2_;
  }

  public double getX3() {
    return x3_;
  }

  public Vector3D multiply(final double lambda) {
    return new Vector3D(x1_ * lambda, x2_ * lambda, x3_ * lambda);
  }

  /**
   * Norm for the vector \f$ L^{2} \f$.
   * \f[ ||\mathbf{a}||_{2}=\sqrt{\mathbf{a}^{T}\,\mathbf{a}}=\sqrt{\sum_{k=0}^{2}a_{k}^{2}} \f]
   * @return The \f$ L^{2} \f$ vector norm.
   */
  public double norm2() {
    return Math.sqrt(scalarProduct(this));
  }

  /**
   * Normalize the given vector to length 1.
   * @return a normalized version of the given vector.
   */
  public Vector3D normalize() {
    // A zero vector has norm 0, so the factor is infinite and every component becomes NaN.
    return multiply(1.0 / this.norm2());
  }

  /**
   * Scalar (dot) product.
   * \f[ \mathbf{a}^{T}\,\mathbf{b}=\sum_{k=0}^{2}a_{k}b_{k} \f]
   * @param other Vector to compute the scalar product with.
   * @return Scalar product of this vector with other.
   */
  public double scalarProduct(final Vector3D other) {
    return x1_ * other.x1_ + x2_ * other.x2_ + x3_ * other.x3_;
  }

  public Vector3D subtract(final Vector3D other) {
    return new Vector3D(x1_ - other.x1_, x2_ - other.x2_, x3_ - other.x3_);
  }

  public double[] toArray() {
    return new double[]{x1_, x2_, x3_};
  }

  public IVector toVector() {
    return new ArrayVector(toArray());
  }

  /**
   * Cross-product.
   *  \f[ \mathbf{a}\times\mathbf{b}=\left|\begin{array}{ccc}  \mathbf{e}_{1} & \mathbf{e}_{2} & \mathbf{e}_{3}\\ a_{1} & a_{2} & a_{3}\\ b_{1} & b_{2} & b_{3} \end{array}\right| \f]
   * @param other Other vector to compute the cross product with.
   * @return Cross product.
   */
  public Vector3D vectorProduct(final Vector3D other) {
    final double y1 = x2_ * other.x3_ - x3_ * other.x2_;
    // This is the negated cofactor of e2. For example, E_1 x E_2 gives (0, 0, 1).
    final double y2 = -x1_ * other.x3_ + x3_ * other.x1_;
    final double y3 = x1_ * other.x2_ - x2_ * other.x1_;
    return new Vector3D(y1, y2, y3);
  }
}
