/*
 * Builds and caches line-drawing glyphs for the letters X, Y and Z as VTK poly data. All glyphs
 * share one 3×3 grid of points, built when first needed, and differ only in which grid indices
 * their line cells connect. Because the points are shared, setZ moves every glyph to the same
 * depth, both those already built and any built later. Each letter's poly data is built on its
 * first request, and the same object is returned afterwards.
 */
package inf.common.util.vtk;

import vtk.vtkCellArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;

public class LineFont {
    /**
     * Shared grid used by every glyph; getPoints builds it on first use.
     */
    private static vtkPoints points_ = null;

    public static vtkPolyData create(char c) {
        switch (c) {
            case 'X':
                if (X_ == null) {
                    vtkPoints pts = getPoints();
                    vtkCellArray ca = new vtkCellArray();
                    ca.InsertNextCell(2);
                    // Grid index is row * 3 + column, with rows running from bottom y=0 to top
                    // y=1. This cell runs from bottom-left 0 to top-right 8, and the next from
                    // top-left 6 to bottom-right 2.
                    ca.InsertCellPoint(0);
                    ca.InsertCellPoint(8);
                    ca.InsertNextCell(2);
                    ca.InsertCellPoint(6);
                    ca.InsertCellPoint(2);
                    X_ = new vtkPolyData();
                    X_.SetLines(ca);
                    X_.SetPoints(pts);
                }
                return X_;
            case 'Y':
                if (Y_ == null) {
                    vtkPoints pts = getPoints();
                    vtkCellArray ca = new vtkCellArray();
                    // Polyline from top-left 6 through centre 4 to top-right 8, then a stem from
                    // centre 4 down to bottom-centre 1.
                    ca.InsertNextCell(3);
                    ca.InsertCellPoint(6);
                    ca.InsertCellPoint(4);
                    ca.InsertCellPoint(8);
                    ca.InsertNextCell(2);
                    ca.InsertCellPoint(4);
                    ca.InsertCellPoint(1);
                    Y_ = new vtkPolyData();
                    Y_.SetLines(ca);
                    Y_.SetPoints(pts);
                }
                return Y_;
            case 'Z':
                if (Z_ == null) {
                    vtkPoints pts = getPoints();
                    vtkCellArray ca = new vtkCellArray();
                    // One polyline through top-left 6, top-right 8, bottom-left 0 and bottom-right
                    // 2 traces the top bar, the diagonal and the bottom bar.
                    ca.InsertNextCell(4);
                    ca.InsertCellPoint(6);
                    ca.InsertCellPoint(8);
                    ca.InsertCellPoint(0);
                    ca.InsertCellPoint(2);
                    Z_ = new vtkPolyData();
                    Z_.SetLines(ca);
                    Z_.SetPoints(pts);
                }
                return Z_;
            default:
                // Only X, Y and Z have glyphs; any other character throws Error.
                throw new Error();
        }
    }

    private static vtkPolyData X_, Y_, Z_;

    private static vtkPoints getPoints() {
        if (points_ == null) {
            // Columns sit at x = -0.335, 0 and 0.335, and rows at y = 0, 0.5 and 1, all at z = 0
            // until setZ.
            double dx = .335, dy = .5, x, y = 0;
            points_ = new vtkPoints();
            for (int i = 0; i < 3; i++, y += dy) {
                x = -dx;
                for (int j = 0; j < 3; j++, x += dx) {
                    points_.InsertNextPoint(x, y, 0);
                }
            }
        }
        return points_;
    }

    /**
     * Rewrites the z of each shared point and keeps its x and y, so all three glyphs move
     * together.
     */
    public static void setZ(double z) {
        vtkPoints points = getPoints();
        for (int i = 0; i < points.GetNumberOfPoints(); i++) {
            double pt[] = points.GetPoint(i);
            points.SetPoint(i, pt[0], pt[1], z);
        }
    }
}
