/*
 * Shows a number label at each of a set of 2D or 3D positions using VTK caption actors. All the
 * actors are grouped in one prop assembly, which callers add to a renderer and show or hide as a
 * whole. setData reuses existing caption actors, creates new ones only when more labels are
 * needed, and removes surplus ones from both the list and the assembly. Colour, height and leader
 * settings are kept in fields, applied to each new actor through szProps, and pushed to all
 * current actors when they change.
 */
package inf.common.util.vtk;

import java.util.Iterator;
import java.util.Vector;

import vtk.vtkCaptionActor2D;
import vtk.vtkPropAssembly;

public class NumberingActor {
    /**
     * Kept in step with the assembly's parts; index i holds label i from the last setData.
     */
    Vector captionActors_ = new Vector();
    double[] color_;
    /**
     * height_ is the caption height, and the caption width is derived from it; offset_ is the
     * caption position used when a leader is drawn.
     */
    double height_ = .01, offset_ = 7;
    vtkPropAssembly propCollection_ = new vtkPropAssembly();
    boolean withLeader_ = true, antialias_ = true;

    public double[] getColor() {
        // Returns a copy, so callers cannot change the stored color; null until one is set.
        return color_ == null ? null : (double[]) color_.clone();
    }

    public double getHeight() {
        return height_;
    }

    public vtkPropAssembly getPropCollection() {
        return propCollection_;
    }

    public boolean isVisible() {
        return VtkConvert.convert(propCollection_.GetVisibility());
    }

    public boolean isWithLeader() {
        return withLeader_;
    }

    public void setColor(double color[]) {
        color_ = (double[]) color.clone();
        Iterator iter = captionActors_.iterator();
        while (iter.hasNext()) {
            szColor((vtkCaptionActor2D) iter.next());
        }
    }

    /**
     * numbers and positions must hold at least n entries. With 5 old actors and n = 3, the first
     * loop updates actors 0 to 2, the second does nothing, and the third removes index 3 twice,
     * since each removal shifts the next actor down.
     */
    public void setData(int n, int[] numbers, double[][] positions) {
        int i = 0, nOld = captionActors_.size();
        vtkCaptionActor2D ca;
        for (; i < Math.min(nOld, n); i++) {
            ca = (vtkCaptionActor2D) captionActors_.get(i);
            updateCA(numbers[i], positions[i], ca);
        }
        for (; i < n; i++) {
            ca = updateCA(numbers[i], positions[i], null);
            // Only new actors need styling; reused ones already carry the current settings.
            szProps(ca);
            propCollection_.AddPart(ca);
            captionActors_.add(ca);
        }
        for (; i < nOld; i++) {
            ca = (vtkCaptionActor2D) captionActors_.remove(n);
            propCollection_.RemovePart(ca);
        }

    }


    public void setHeight(double height) {
        // Skips the loop when the height is unchanged.
        if (height != height_) {
            height_ = height;
            Iterator iter = captionActors_.iterator();
            while (iter.hasNext()) {
                szHeight((vtkCaptionActor2D) iter.next());
            }
        }
    }


    public void setVisible(boolean v) {
        propCollection_.SetVisibility(VtkConvert.convert(v));
    }


    public void setWithLeader(boolean withLeader) {
        if (withLeader != withLeader_) {
            withLeader_ = withLeader;
            Iterator iter = captionActors_.iterator();
            while (iter.hasNext()) {
                szLeader((vtkCaptionActor2D) iter.next());
            }
        }
    }

    private void szColor(vtkCaptionActor2D ca) {
        if (color_ != null) {
            ca.GetProperty().SetColor(color_);
        }
    }

    private void szHeight(vtkCaptionActor2D ca) {
        // The width is twenty times the height, so the default height 0.01 gives a width of 0.2.
        ca.SetWidth(20 * height_);
        ca.SetHeight(height_);
    }

    private void szAntialias(vtkCaptionActor2D ca) {
    }

    private void szLeader(vtkCaptionActor2D ca) {
        ca.SetLeader(VtkConvert.convert(withLeader_));
        // Without a leader the caption position is 0 rather than offset_.
        double p = withLeader_ ? offset_ : 0;
        ca.SetPosition(p, p);
    }

    private void szProps(vtkCaptionActor2D ca) {
        szAntialias(ca);
        szColor(ca);
        szLeader(ca);
        szHeight(ca);
    }

    private vtkCaptionActor2D updateCA(int number, double pos[], vtkCaptionActor2D ca) {
        if (ca == null) {
            ca = CaptionActorFactory.createCaptionActor();
        }
        switch (pos.length) {
            case 2:
                // 2D positions are placed in the z = 0 plane; a position of any length other than
                // 2 or 3 throws Error.
                ca.SetAttachmentPoint(pos[0], pos[1], 0);
                break;
            case 3:
                ca.SetAttachmentPoint(pos[0], pos[1], pos[2]);
                break;
            default:
                throw new Error();
        }
        ca.SetCaption(Integer.toString(number));
        return ca;
    }

    public boolean isAntialias() {
        return antialias_;
    }

    public void setAntialias(boolean antialias) {
        if (antialias != antialias_) {
            antialias_ = antialias;
            Iterator iter = captionActors_.iterator();
            while (iter.hasNext()) {
                szAntialias((vtkCaptionActor2D) iter.next());
            }
        }
    }
}
