/*
 * Opens a viewer showing x*y sampled by PlotFunction on its default unit square, plus a separate
 * AWT frame that holds one text field and is sized by pack.
 */
package inf.v3d.tut.plot3d;

import inf.v3d.view.Viewer;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.TextField;

public class PlotUserFunction extends Frame  {
    private UserFunction3D userFunction3D_;
    private PlotFunction     plotFunction_;
    private Viewer                viewer_;
    private TextField exprTextField_ = new TextField(10);
    
    public static void main(String[] args) {	
	Viewer viewer = new Viewer();
	PlotUserFunction plotTest = new PlotUserFunction(viewer);
	viewer.setVisible(true);
	plotTest.setVisible(true);
    }

    public PlotUserFunction(Viewer v) {
	viewer_ = v;
	userFunction3D_ = new UserFunction3D();
	plotFunction_   = new PlotFunction();

	// The expression is set before update, because update evaluates the function at every grid
	// point.
	userFunction3D_.setExpression("x*y");
	plotFunction_.setFunction3D(userFunction3D_);
	plotFunction_.update();

	setLayout(new FlowLayout());
	add(exprTextField_);
	pack();

	viewer_.render();
    }
}
