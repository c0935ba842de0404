/*
 * Fills a 10×10×10 grid with boxes whose RGB color follows their grid indices, then opens the
 * viewer.
 */
package inf.v3d.tut;

import inf.v3d.obj.Box;
import inf.v3d.view.Viewer;

/**
 * Example of building many boxes very fast.
 *
 * See also Box.
 */
public class ColorCube
{

    public ColorCube()
    {
    }

    public static void main(String[] args)
    {
        // 0 <= i,j,k <= n-1
        double n = 10;

        // With n = 10, dx is 1/9, so index 0 gives color component 0.0 and index 9 gives 1.0.
        double dx = 1 / (n-1);
        double r = .95;

        for (int i=0; i<n; i++)
            for (int j=0; j<n; j++)
                for (int k=0; k<n; k++)
                {
                    Box box = new Box();
                    box.setVertex(i, j, k);
                    box.setSize(r, r, r);
                    box.setColor(dx*i, dx*j, dx*k);
                }

        new Viewer().setVisible(true);
    }

}
