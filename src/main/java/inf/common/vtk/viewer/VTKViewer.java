package inf.common.vtk.viewer;

import inf.common.util.vtk.AxesRenderer;
import inf.common.util.vtk.VtkConvert;
import inf.common.util.vtk.VtkViewControlToolbar;
import inf.common.util.vtk.ViewButtonsPanel2;
import inf.common.util.vtk.mvtkPanel1;
import inf.common.vtk.viewer.actions.MButton;
import inf.common.vtk.viewer.actions.TimerPauseAction;
import inf.common.vtk.viewer.actions.TimerStartAction;
import inf.common.vtk.viewer.actions.TimerStopAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import vtk.vtkPolyDataMapper;
import vtk.vtkProp;
import vtk.vtkRenderer;

/**
 * Basic VTK viewer window with a render canvas, toolbars, a side panel and a timer.
 * 
 * The idea is that everything gets hooked up to this class.
 */
public class VTKViewer extends JFrame {
	static {

		// Native VTK libraries must be loaded before any vtk object below is created.
		VtkConvert.loadLibs();
		
		// Use heavyweight popup menus. They seem to have some problem when placed over 
		// the (GLCanvas). A part of the popup becomes transparent (the part above the GLCanvas, I think).
		// Perhaps this is only a problem on linux 
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);
		// Polygon offset for coincident geometry is a global mapper setting, so one throwaway
		// mapper applies it to all mappers.
		vtkPolyDataMapper pm = new vtkPolyDataMapper();
		pm.SetResolveCoincidentTopologyToPolygonOffset();
		
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			// If there are problems no sweat. Just use the (crappy) default L&F
		}
	}
		
	public static void main(String[] args) {
		new VTKViewer().show();
	}
	
	private Timer timer_ = new Timer(this);

	public vtkRenderer getRenderer() {
		return getCanvas().GetRenderer();
	}
	

	public void addActor(vtkProp prop) {
		canvas_.GetRenderer().AddActor(prop);
	}

	protected mvtkPanel1 canvas_ = new mvtkPanel1();
	protected AxesRenderer axesRenderer_;
	
	public void setAxesVisible(boolean b) {
		axesRenderer_.setVisible(b);
		canvas_.Render();
	}
	
	protected boolean isAxesVisible() {
		return axesRenderer_.isVisible();
	}


	/**
	 * Field initializers have already built timer_ and canvas_. The axes renderer must exist
	 * before initLayout, because the menu bar reads its visibility.
	 */
	public VTKViewer() {
		canvas_.GetRenderer().SetBackground(0.7, 0.7, 0.7);
		axesRenderer_ = new AxesRenderer(canvas_);
		initAction();
		initLayout();
	}
	
	
	/**
	 * Thread safe render method.
	 *
	 */
	private final Runnable renderRunner = new Runnable() {
		public void run() {
			canvas_.Render();
		}
	};
	/**
	 * Renders directly on the event dispatch thread. From any other thread it blocks until the
	 * render there has finished.
	 */
	public void render() {
		if (SwingUtilities.isEventDispatchThread()) {
			renderRunner.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(renderRunner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void initLayout() {
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		
		// Setup the window layout
		Container contentPane = this.getContentPane();
		
		// Create sidepanel
		contentPane.add(sidePanel_, BorderLayout.WEST);

		// The canvasholder will contain the canvas and perhaps other components
		// such as for instance an info layer, a rendered simple time bar etc.
		JPanel p= new JPanel(new GridLayout(1, 1));
		canvas_.setSize(800, 600);
		p.setBorder(BorderFactory.createLoweredBevelBorder());
		
		p.add(canvas_);
		
		contentPane.add(p, BorderLayout.CENTER);

		// Add toolbar buttons that are common to most renderers
		toolBar.add(new VtkViewControlToolbar(canvas_));
		toolBar.add(new ViewButtonsPanel2(canvas_, ViewButtonsPanel2.LAYOUT_ROW, ViewButtonsPanel2.Z_IS_UP));
		// Add toolbar for the timer
		JToolBar tb = new JToolBar();
		tb.add(new MButton(new TimerStartAction(timer_)));
		tb.add(new MButton(new TimerPauseAction(timer_)));
		tb.add(new MButton(new TimerStopAction(timer_)));
		toolBar.add(tb);
		
		setJMenuBar(new ViewerMenuBar(this));
		getContentPane().add(toolBar, BorderLayout.NORTH);

		pack();
	}

	private JPanel sidePanel_ = new JPanel(new BorderLayout());
	
	/**
	 * Each call adds at NORTH of the side panel, so only the last component given is laid out
	 * there.
	 */
	public void setSidePanel(Component p) {
		sidePanel_.add(p, BorderLayout.NORTH);
	}
	
	private void initAction() {
		// Closing the window ends the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}


	public Timer getTimer() {
		return timer_;
	}

	
	
	public mvtkPanel1 getCanvas() {
		return canvas_;
	}
	
}
