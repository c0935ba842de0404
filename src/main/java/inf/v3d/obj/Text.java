package inf.v3d.obj;

import vtk.vtkMatrix4x4;
import vtk.vtkTransform;
import vtk.vtkTransformPolyDataFilter;
import vtk.vtkVectorText;

/**
 * <p>
 * <code>Text</code> class.
 * </p>
 */
public class Text extends Object3D {

    /** The matrix. */
    private vtkMatrix4x4 matrix4x4_ = new vtkMatrix4x4();

    /** The transform. */
    private vtkTransform transform_ = new vtkTransform();

    /** The vector text. */
    private vtkVectorText vectorText_ = new vtkVectorText();

    /**
     * Create a new <code>Text</code> object with the given label.
     * @param text The label of the Text.
     */
    public Text(String text) {
        // The text passes through a transform filter, so height and origin both act through one
        // matrix while the glyphs keep their own coordinates.
        vtkTransformPolyDataFilter t = new vtkTransformPolyDataFilter();
        t.SetTransform(transform_);
        t.SetInputConnection(vectorText_.GetOutputPort());
        polyDataMapper_.SetInputConnection(t.GetOutputPort());

        vectorText_.SetText(text);
    }

    /**
     * Sets the label height.
     * @param height The new height.
     */
    public void setHeight(double height) {
        // Scale lives on the diagonal and the translation column is left alone, so height and
        // origin may be set in either order.
        matrix4x4_.SetElement(0, 0, height);
        matrix4x4_.SetElement(1, 1, height);
        matrix4x4_.SetElement(2, 2, height);
        // The matrix is handed over again after every edit so the transform picks up the new
        // values.
        transform_.SetMatrix(matrix4x4_);
    }

    /**
     * Sets the label origin.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param z The z coordinate.
     */
    public void setOrigin(double x, double y, double z) {
        matrix4x4_.SetElement(0, 3, x);
        matrix4x4_.SetElement(1, 3, y);
        matrix4x4_.SetElement(2, 3, z);
        transform_.SetMatrix(matrix4x4_);
    }

    /**
     * Sets the label text.
     * @param text The new text.
     */
    public void setText(String text) {
        vectorText_.SetText(text);
        // Modified() marks the source as changed so the pipeline regenerates the glyphs.
        vectorText_.Modified();
    }

    /**
     * Translates the text of a given (<code>dx</code>, <code>dy</code>, <code>dz</code>) offset.
     * @param dx The x offset.
     * @param dy The y offset.
     * @param dz The z offset.
     */
    public void translate(double dx, double dy, double dz) {
        // The current offset is read back from the matrix. For example, origin (1, 0, 0) moved by
        // (0, 2, 0) becomes (1, 2, 0).
        setOrigin(matrix4x4_.GetElement(0, 3) + dx,
                  matrix4x4_.GetElement(1, 3) + dy,
                  matrix4x4_.GetElement(2, 3) + dz);
    }

}
