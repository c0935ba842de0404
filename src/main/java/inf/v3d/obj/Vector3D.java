package inf.v3d.obj;

/**
 * <code>Vector3D</code> class.
 *
 * Vectors in the 3D space.
 */
class Vector3D implements Cloneable {

    /** The E1 vector, whose coordinates are (1, 0, 0). */
    public static final Vector3D E_1 = new Vector3D(1, 0, 0);

    /** The E2 vector, whose coordinates are (0, 1, 0). */
    public static final Vector3D E_2 = new Vector3D(0, 1, 0);

    /** The E3 vector, whose coordinates are (0, 0, 1). */
    public static final Vector3D E_3 = new Vector3D(0, 0, 1);

    /** The vector x coordinate value. */
    private double xCoordinate;

    /** The vector y coordinate value. */
    private double yCoordinate;

    /** The vector z coordinate value. */
    private double zCoordinate;

    /**
     * The default constructor.  By default, the 3D coordinates are set to 0.
     * @see #setCoordinates(double, double, double)
     */
    public Vector3D() {
    }

    /**
     * The constructor.
     * @param x The x coordinate of the vector.
     * @param y The y coordinate of the vector.
     * @param z The z coordinate of the vector.
     * @see #setCoordinates(double, double, double)
     */
    public Vector3D(double x, double y, double z) {
        setCoordinates(x, y, z);
    }

    /**
     * Adds a multiple of a vector to this vector.
     * @param k The multiple value.
     * @param v The vector.
     * @return The sum of this vector with the product of <code>v</code> by the real <code>k</code>.
     */
    public Vector3D add(double k, Vector3D v) {
        // A new vector is returned and this one is unchanged. For example, (1, 2, 3).add(2, E_1)
        // gives (3, 2, 3).
        return new Vector3D(xCoordinate + k * v.xCoordinate,
                            yCoordinate + k * v.yCoordinate,
                            zCoordinate + k * v.zCoordinate);
    }

    /**
     * Makes a copy of this vector.
     * @return A deep copy of this vector.
     */
    public Object clone() {
        // The copy is built directly instead of through super.clone, so no
        // CloneNotSupportedException can arise.
        return new Vector3D(xCoordinate, yCoordinate, zCoordinate);
    }

    /**
     * Scalar product.  Inner product.
     * @param v The vector with which the dot product is to be performed.
     * @return The dot product of this vector with <code>v</code>.
     */
    public double dot(Vector3D v) {
        // For example, (1, 2, 3) dot (4, 5, 6) is 4 + 10 + 18 = 32.
        return xCoordinate * v.xCoordinate + yCoordinate * v.yCoordinate + zCoordinate * v.zCoordinate;
    }

    /**
     * Determines whether or not two vectors are identical.
     * @param v The vector to compare against.
     * @return <code>true</code> if and only if this vector and <code>v</code> have the same coordinates,
     * <code>false</code> otherwise.
     */
    public boolean equals(Vector3D v) {
        // Coordinates are compared exactly, with no tolerance: NaN never matches and -0.0 equals
        // 0.0. This overloads rather than overrides equals(Object), so Object-typed calls still
        // compare references. A null v throws NullPointerException.
        return (xCoordinate == v.xCoordinate) && (yCoordinate == v.yCoordinate) && (zCoordinate == v.zCoordinate);
    }

    /**
     * Returns the vector x coordinate value.
     * @return The x coordinate value.
     */
    public double getXCoordinate() {
        return xCoordinate;
    }

    /**
     * Returns the vector y coordinate value.
     * @return The y coordinate value.
     */
    public double getYCoordinate() {
        return yCoordinate;
    }

    /**
     * Returns the vector z coordinate value.
     * @return The z coordinate value.
     */
    public double getZCoordinate() {
        return zCoordinate;
    }

    /**
     * Scalar product.
     * @param k The value with which the scalar product is to be performed.
     * @return The scalar product of this vector with the real <code>k</code>.
     */
    public Vector3D multiply(double k) {
        return new Vector3D(xCoordinate * k, yCoordinate * k, zCoordinate * k);
    }

    /**
     * Vectorial (cross) product.
     * @param v The vector with which the cross product is to be performed.
     * @return The cross product of this vector with <code>v</code>.
     * @see #dot(Vector3D)
     */
    public Vector3D multiply(Vector3D v) {
        Vector3D product = new Vector3D();

        // The result goes into a fresh vector, so v may be this: v.multiply(v) gives (0, 0, 0).
        // Also, E_1 times E_2 gives E_3.
        product.xCoordinate = yCoordinate * v.zCoordinate - zCoordinate * v.yCoordinate;
        product.yCoordinate = -xCoordinate * v.zCoordinate + zCoordinate * v.xCoordinate;
        product.zCoordinate = xCoordinate * v.yCoordinate - yCoordinate * v.xCoordinate;

        return product;
    }

    /**
     * Computes the norm, or length, of the vector.
     * @return The norm, length, module, or magnitude of this vector.
     */
    public double norm2() {
        // This is the Euclidean length. For example, (3, 4, 0) gives 5.
        return Math.sqrt(dot(this));
    }

    /**
     * Returns a normalized copy of this vector (unit vector).
     * @return The unit vector.
     * @see #unit()
     */
    public Vector3D normalize() {
        // A zero vector does not throw: 1/0 is Infinity, and 0 * Infinity makes every coordinate
        // NaN.
        return multiply(1 / norm2());
    }

    /**
     * Translates this vector by the given offsets.
     * @param dx The translation along X-axis.
     * @param dy The translation along Y-axis.
     * @param dz The translation along Z-axis.
     */
    public void translate(double dx, double dy, double dz) {
        // Unlike add and multiply, this moves the vector in place, so every holder of this
        // reference sees the change.
        xCoordinate += dx;
        yCoordinate += dy;
        zCoordinate += dz;
    }

    /**
     * Sets the 3D coordinates of this vector.
     * @param x The new x coordinate for this vector.
     * @param y The new y coordinate for this vector.
     * @param z The new z coordinate for this vector.
     */
    public void setCoordinates(double x, double y, double z) {
        xCoordinate = x;
        yCoordinate = y;
        zCoordinate = z;
    }

    /**
     * Returns a textual representation of the vector.
     * @return The vector coordinates, separated by a single whitespace.
     */
    public String toString() {
        // For example, (1, 2, 3) prints as "1.0 2.0 3.0".
        return xCoordinate + " " + yCoordinate + " " + zCoordinate;
    }

    /**
     * Returns the unit vector of this vector.  This routine is equivalent to #normalize().
     * @return A normalized copy of this vector (unit vector).
     * @see #normalize()
     */
    public Vector3D unit() {
        return multiply(1 / norm2());
    }

    /**
     * Returns a double array representing this vector.
     * @return The double array.
     */
    double[] toArray(){
        return new double[] {xCoordinate, yCoordinate, zCoordinate};
    }

    /**
     * Returns the coordinates of this vector.
     * @return The double array with the coordinates: [x, y, z].
     */
    public double[] getCoordinates(){
        // A fresh array is built on each call, so writing to it never changes the vector.
        return new double[] {xCoordinate, yCoordinate, zCoordinate};
    }

}
