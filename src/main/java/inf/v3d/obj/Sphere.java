package inf.v3d.obj;

import vtk.vtkSphereSource;

/**
 * <p>
 * <code>Sphere</code> class.
 * </p>
 *
 * A sphere, defined by its centre and its radius.
 */
public class Sphere extends Object3D {

    /** Quality of the sphere.  By default, 16. */
    private static final int PHI_RESOLUTION = 16;

    /** Quality of the sphere.  By default, 32. */
    private static final int THETA_RESOLUTION = 32;

    /** The VTK sphere object. */
    private vtkSphereSource sphereSource_ = new vtkSphereSource();

    /**
     * Default constructor.  Creates a unit sphere.
     */
    public Sphere() {
        // The mapper is wired to the source before radius and resolution are set. Later calls
        // still reach the render because the mapper reads the source's output when the scene is
        // drawn.
        polyDataMapper_.SetInputConnection(sphereSource_.GetOutputPort());
        sphereSource_.SetRadius(1);
        // Phi counts latitude bands and theta counts longitude segments. Raising either smooths
        // the surface but adds polygons.
        sphereSource_.SetPhiResolution(PHI_RESOLUTION);
        sphereSource_.SetThetaResolution(THETA_RESOLUTION);
    }

    /**
     * Creates a unit sphere at the given center.
     * @param x The x coordinate of the center point of the sphere.
     * @param y The y coordinate of the center point of the sphere.
     * @param z The z coordinate of the center point of the sphere.
     */
    public Sphere(double x, double y, double z) {
        // this() must run first so the mapper input and resolutions exist before the centre moves
        // off the origin.
        this();
        setCenter(x, y, z);
    }

    /**
     * Returns the radius of the sphere.
     * @return SphereSource's radius.
     */
    public double getRadius() {
        return sphereSource_.GetRadius();
    }

    /**
     * Sets the center of the sphere.
     * @param x The x coordinate of the center point of the sphere.
     * @param y The y coordinate of the center point of the sphere.
     * @param z The z coordinate of the center point of the sphere.
     */
    public void setCenter(double x, double y, double z) {
        sphereSource_.SetCenter(x, y, z);
    }

    /**
     * Sets the center of the sphere.
     * @param v The sphere center.
     */
    void setCenter(Vector3D v) {
        sphereSource_.SetCenter(v.getXCoordinate(),
                                v.getYCoordinate(),
                                v.getZCoordinate());
    }

    /**
     * Sets the radius of the sphere.
     * @param radius The new sphere radius.
     */
    public void setRadius(double radius) {
        sphereSource_.SetRadius(radius);
    }

    /**
     * Translates the sphere of a given (<code>dx</code>, <code>dy</code>, <code>dz</code>) offset.
     * @param dx The x offset.
     * @param dy The y offset.
     * @param dz The z offset.
     */
    public void translate(double dx, double dy, double dz) {
        // The offset is added to the current centre and written back through SetCenter, so the
        // source sees the change. For example, centre (1, 2, 3) moved by (0.5, 0, -1) becomes
        // (1.5, 2, 2).
        double[] center = sphereSource_.GetCenter();

        center[0] += dx;
        center[1] += dy;
        center[2] += dz;

        sphereSource_.SetCenter(center);
    }

}
