/*
 * Swing side panel that reads an expression, grid resolution, x and y ranges and a z scale. On
 * Apply it pushes them into a FunctionPlotterA through a shared UserFunction3D, then resamples and
 * redraws. The constructor only wires the parts together, so nothing is sampled until the first
 * Apply.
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

public class FunctionPlotterPanel extends JPanel implements ActionListener {
    private static final int NC = 8;
    private JTextField expressionTF_ = new JTextField(16);
    private JTextField xMinTF_       = new JTextField(8);
    private JTextField xMaxTF_       = new JTextField(8);
    private JTextField yMinTF_       = new JTextField(8);
    private JTextField yMaxTF_       = new JTextField(8);
    private JTextField npxTF_        = new JTextField(8);
    private JTextField npyTF_        = new JTextField(8);
    private JTextField zscaleTF_     = new JTextField(16);
    private JButton       applyB_    = new JButton("Apply");
    private FunctionPlotterA fp_;
    private UserFunction3D function3D_; 
    private Viewer viewer_;

    public static void main(String[] args) {
	Viewer viewer = new Viewer();
	new FunctionPlotterPanel(viewer);
	viewer.setVisible(true);
    }

    /**
     * Installs this panel as the viewer's side panel and keeps the viewer so that Apply can redraw
     * it.
     */
    public FunctionPlotterPanel(Viewer v) {
	JPanel pnlExpr = new JPanel();
	JPanel pnlNp   = new JPanel();
	JPanel pnlXr   = new JPanel();
	JPanel pnlYr   = new JPanel();
	JPanel pnlZs   = new JPanel();

	fp_        = new FunctionPlotterA();
	function3D_ = new UserFunction3D();
	
	fp_.setFunction3D(function3D_);
	v.setSidePanel(this);

	viewer_ = v;

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	add(pnlExpr);
	add(pnlNp);
	add(pnlXr);
	add(pnlYr);
	add(pnlZs);

	pnlExpr.setBorder(BorderFactory.createTitledBorder("Function"));
	pnlExpr.add(expressionTF_);

	pnlNp.setBorder(BorderFactory.createTitledBorder("Resolution"));
	pnlNp.add(npxTF_);
	pnlNp.add(npyTF_);

	pnlXr.setBorder(BorderFactory.createTitledBorder("x-Range"));
	pnlXr.add(xMinTF_);
	pnlXr.add(xMaxTF_);

	pnlYr.setBorder(BorderFactory.createTitledBorder("y-Range"));
	pnlYr.add(yMinTF_);
	pnlYr.add(yMaxTF_);

	pnlZs.setBorder(BorderFactory.createTitledBorder("z-scale"));	
	pnlZs.add(zscaleTF_);

	applyB_.addActionListener(this);
	add(applyB_);
    }

    /**
     * All seven fields are parsed before anything changes, so an empty or non-numeric entry throws
     * NumberFormatException out of this handler and leaves the expression and plotter as they
     * were. The fields start empty, so each must be filled before the first Apply. Resolution must
     * be at least 2 per axis, because the plotter divides by the count minus one.
     */
    public void actionPerformed(ActionEvent e) {
        double xMin    = Double.parseDouble(xMinTF_.getText());
        double xMax    = Double.parseDouble(xMaxTF_.getText());
	double yMin    = Double.parseDouble(yMinTF_.getText());
        double yMax    = Double.parseDouble(yMaxTF_.getText());
        double zScale  = Double.parseDouble(zscaleTF_.getText());
	int    npx     = Integer.parseInt(npxTF_.getText());
	int    npy     = Integer.parseInt(npyTF_.getText());

	function3D_.setExpression(expressionTF_.getText());

	fp_.setXRange (xMin, xMax);
	fp_.setYRange (yMin, yMax);
	fp_.setSamplesX(npx);
	fp_.setSamplesY(npy);
	fp_.setZScale (zScale);
	// Resampling comes after every setter, because update reads all the settings at once.
	fp_.update    ();
	// The camera is fitted to the new ranges, which the opening view knows nothing of.
	viewer_.getCanvas().resetCamera();
	viewer_.render();
    }
}
