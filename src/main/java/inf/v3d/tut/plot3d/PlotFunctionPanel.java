/*
 * Side panel with one expression field. The constructor plots x*y on PlotFunction's default unit
 * square with 51 samples per axis, and Apply puts a new expression into the shared UserFunction3D,
 * resamples and redraws.
 */
package inf.v3d.tut.plot3d;

import inf.v3d.view.Viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PlotFunctionPanel extends JPanel implements ActionListener {
    private static final int NC = 8;
    private JTextField expressionTF_ = new JTextField(16);
    private JButton      applyB_     = new JButton("Apply");
    private PlotFunction   plotFunction_;
    private UserFunction3D function3D_; 
    private Viewer         viewer_;

    public static void main(String[] args) {
	Viewer viewer = new Viewer();
	new PlotFunctionPanel(viewer);
	viewer.setVisible(true);
    }

    public PlotFunctionPanel(Viewer v) {
	JPanel pnlExpr = new JPanel();

	plotFunction_  = new PlotFunction();
	function3D_    = new UserFunction3D();
	
	plotFunction_.setFunction3D(function3D_);
	// The plot is filled before the panel is attached, so the viewer opens on x*y.
	function3D_.setExpression("x*y");
	plotFunction_.update();
	v.setSidePanel(this);

	viewer_ = v;

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	add(pnlExpr);

	pnlExpr.setBorder(BorderFactory.createTitledBorder("Function"));
	pnlExpr.add(expressionTF_);

	applyB_.addActionListener(this);
	add(applyB_);
    }

    /**
     * Only the expression changes here; ranges and resolution stay at PlotFunction's defaults, and
     * the camera is not refitted.
     */
    public void actionPerformed(ActionEvent e) {
	function3D_.setExpression(expressionTF_.getText());
	plotFunction_.update();
	viewer_.render();
    }
}
