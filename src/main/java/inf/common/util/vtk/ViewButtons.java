/*
 * Builds ten viewpoint buttons and a popup menu button that turn the active camera of one or more
 * VTK panels to fixed directions around its focal point. A table of directions and view-up vectors
 * is indexed by up axis and button. Clicking a button records its index and applies that table
 * entry to every panel. The up-axis and angle menu items rebuild the table and reapply the last
 * chosen view, while the projection, light and reset check boxes act on the panels directly. The
 * constructor must build the buttons and menu before it fills the table and syncs state from the
 * first panel.
 */
package inf.common.util.vtk;

import inf.common.math.LinAlg;
import inf.common.util.awt.AwtUtil;
import inf.common.util.swing.PopupMenuButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import vtk.vtkCamera;
import vtk.vtkPanel;

/**
 * Buttons to set viewpoints.
 */
public class ViewButtons {
	// The azimuth components given in degrees, which are used for the three buttons.
	static final double[] AZIMUTS = {75, 45, 25};

	/** Indicates the X-axis is up. */
	public static final int X_IS_UP = 0;
	/** Indicates the Y-axis is up. */
	public static final int Y_IS_UP = 1;
	/** Indicates that the Z-axis is up. */
	public static final int Z_IS_UP = 2;

	JRadioButtonMenuItem az1_ = new JRadioButtonMenuItem("Azimuth "+(int)AZIMUTS[0]+"\u00b0");
	JRadioButtonMenuItem az2_ = new JRadioButtonMenuItem("Azimuth "+(int)AZIMUTS[1]+"\u00b0", true);
	JRadioButtonMenuItem az3_ = new JRadioButtonMenuItem("Azimuth "+(int)AZIMUTS[2]+"\u00b0");
	/**
	 * Slots 0 to 9 hold the view buttons and slot 10 holds the menu button.
	 */
	JComponent[] buttons_ = new JComponent[11];
	/**
	 * Up-axis component of the four diagonal viewpoints 7 to 10. Their other two components are
	 * ±1, giving a horizontal length of sqrt(2), so the view direction makes the chosen angle with
	 * the plane normal to the up axis.
	 */
	double height_;
	/**
	 * Set from the first button's icon; later buttons leave it unchanged.
	 */
	Dimension iconDim_;
	String imgPath_ = getClass().getPackage().getName().replace('.', '/')+"/img/";
	/**
	 * Stays -1 until a view button is clicked, and while it is -1 updateView leaves the cameras
	 * alone, so menu changes only rebuild the table.
	 */
	int lastButtonId_ = -1;
	JCheckBoxMenuItem lightFollowCamCB_ = new JCheckBoxMenuItem("Light Follows Camera");
	PopupMenuButton menuB_ = new PopupMenuButton("Menu", SwingConstants.NORTH_WEST);
	JCheckBoxMenuItem projectionCB_ = new JCheckBoxMenuItem("Perspective Projection");
	JCheckBoxMenuItem resetCameraCB_ = new JCheckBoxMenuItem("Reset Camera", true);

	int upDirection_ = -1;
	JRadioButtonMenuItem upX_ = new JRadioButtonMenuItem("X is Up");
	JRadioButtonMenuItem upY_ = new JRadioButtonMenuItem("Y is Up");
	JRadioButtonMenuItem upZ_ = new JRadioButtonMenuItem("Z is Up", true);

	/**
	 * Indexed as [up axis][button 0..9][0 = direction from focal point to camera, 1 = view-up][x,
	 * y, z]; updateViewpoints replaces it as a whole.
	 */
	double[][][][] viewPoints_;

	vtkPanel[] vtkPanels_;

	/** Button selecting one of the viewpoints. */
	static class ViewButton extends JButton {
		Dimension dim;
		int id_;
		final ViewButtons owner;

		ViewButton(ViewButtons owner, int index) {
			this.owner = owner;

			// Images are numbered from 1, but id_ indexes viewPoints_ from 0, matching the idx-1
			// in putViewpoint.
			id_ = index-1;
			ImageIcon icon = new ImageIcon(AwtUtil.getIconImage(owner.imgPath_+index+".gif"));
			if(owner.iconDim_ == null)
				owner.iconDim_ = new Dimension(icon.getIconWidth(), icon.getIconHeight());

			setIcon(icon);

			addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The id is stored before updateView runs, because updateView reads it back
					// from the owner.
					ViewButton.this.owner.lastButtonId_ = id_;
					ViewButton.this.owner.updateView();
				}
			});
		}
	}

	/** Creates a new instance. */
	public ViewButtons(vtkPanel panel, int viewUp) {
		this(new vtkPanel[] {panel}, viewUp);
	}

	/** Creates a new instance. */
	public ViewButtons(vtkPanel[] panels, int viewUp) {
		vtkPanels_ = panels;
		upDirection_ = viewUp;
		// This is recomputed only when an azimuth item is chosen; it starts at the checked 45
		// degree item, sqrt(2) * tan(45 degrees).
		height_ = Math.sqrt(2);

		menuB_.setIconSize(new Dimension(16, 16));
		for(int i = 0; i < 10; ++i)
			buttons_[i] = new ViewButton(this, i+1);
		buttons_[buttons_.length-1] = menuB_;

		initMenu();
		initAction();
		// viewPoints_ must be filled before any click, and updateState throws
		// IllegalArgumentException when viewUp is not 0, 1 or 2.
		updateViewpoints();
		updateState();
	}

	/** Returns all the buttons. */
	public JComponent[] getButtons() {
		return buttons_;
	}

	/** Returns the menu button. */
	public PopupMenuButton getPopupMenuButton() {
		// The constructor puts menuB_ in the last slot, so this cast holds.
		return (PopupMenuButton)buttons_[buttons_.length-1];
	}

	void initAction() {
		projectionCB_.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				for(int i = 0; i < vtkPanels_.length; ++i) {
					// The box means perspective, so its negation is passed as the
					// parallel-projection flag.
					vtkPanels_[i].GetRenderer().GetActiveCamera().SetParallelProjection(
							VtkConvert.convert(!projectionCB_.isSelected()));
					vtkPanels_[i].Render();
				}
			}
		});
		
		lightFollowCamCB_.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				for(int i = 0; i < vtkPanels_.length; ++i) {
					// Turning the option on also moves the light to the camera and renders;
					// turning it off renders nothing.
					if(lightFollowCamCB_.isSelected()) {
						vtkPanels_[i].LightFollowCameraOn();
						vtkPanels_[i].UpdateLight();
						vtkPanels_[i].Render();
					} else
						vtkPanels_[i].LightFollowCameraOff();
				}
			}
		});
		
		resetCameraCB_.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only checking the box resets the cameras at once; unchecking just stops later
				// view changes from resetting them.
				if(resetCameraCB_.isSelected()) {
					for(int i = 0; i < vtkPanels_.length; ++i) {
						vtkPanels_[i].resetCamera();
						vtkPanels_[i].Render();
					}
				}
			}
		});
		
		ActionListener azListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				double angle;
				// Any source other than az1_ and az2_ takes the third angle.
				if(e.getSource() == az1_)
					angle = AZIMUTS[0];
				else if(e.getSource() == az2_)
					angle = AZIMUTS[1];
				else
					angle = AZIMUTS[2];
				
				angle *= Math.PI / 180; // degrees to radians
				// 45 degrees gives sqrt(2)*1 ≈ 1.414, 75 gives about 5.28 and 25 about 0.66. The
				// reapply afterwards moves the cameras only if a view button was clicked before.
				height_ = Math.sqrt(2)*Math.tan(angle);
				updateViewpoints();
				updateView();
			}
		};
		
		az1_.addActionListener(azListener);
		az2_.addActionListener(azListener);
		az3_.addActionListener(azListener);
		
		ActionListener upListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The button group keeps one item selected; if neither X nor Y is selected, Z is
				// used.
				if(upX_.isSelected())
					upDirection_ = X_IS_UP;
				else if(upY_.isSelected())
					upDirection_ = Y_IS_UP;
				else
					upDirection_ = Z_IS_UP;
				updateViewpoints();
				updateView();
			}
		};
		
		upX_.addActionListener(upListener);
		upY_.addActionListener(upListener);
		upZ_.addActionListener(upListener);
	}
	
	/**
	 * Builds the same ten view buttons as the constructor and replaces whatever slots 0 to 10
	 * held.
	 */
	void initLayout() {
		for(int i = 0; i < 10; ++i)
			buttons_[i] = new ViewButton(this, i+1);
		buttons_[buttons_.length-1] = menuB_;
	}
	
	void initMenu() {
		ButtonGroup azBG = new ButtonGroup();
		ButtonGroup upBG = new ButtonGroup();
		
		az1_.setIcon(new ImageIcon(AwtUtil.getIconImage(imgPath_+"a1.gif")));
		az2_.setIcon(new ImageIcon(AwtUtil.getIconImage(imgPath_+"a2.gif")));
		az3_.setIcon(new ImageIcon(AwtUtil.getIconImage(imgPath_+"a3.gif")));
		
		azBG.add(az1_);
		azBG.add(az2_);
		azBG.add(az3_);
		
		upBG.add(upX_);
		upBG.add(upY_);
		upBG.add(upZ_);
		
		menuB_.addMenuItem(upX_);
		menuB_.addMenuItem(upY_);
		menuB_.addMenuItem(upZ_);
		menuB_.addMenuItem(new JSeparator());
		menuB_.addMenuItem(az1_);
		menuB_.addMenuItem(az2_);
		menuB_.addMenuItem(az3_);
		menuB_.addMenuItem(new JSeparator());
		menuB_.addMenuItem(projectionCB_);
		menuB_.addMenuItem(lightFollowCamCB_);
		menuB_.addMenuItem(resetCameraCB_);
	}

	/**
	 * idx is 1-based like the button images. (px, py, pz) is the direction from the focal point to
	 * the camera, and (vx, vy, vz) is the view-up vector.
	 */
	void putViewpoint(int dir, int idx, double px, double py, double pz, double vx, double vy, double vz) {
		viewPoints_[dir][idx-1] = new double[][] {{px, py, pz}, {vx, vy, vz}};
	}
	
	/** Sets whether the light follows the camera. */
	public void setLightFollowCam(boolean lfc) {
		lightFollowCamCB_.setSelected(lfc);
	}
	/** Sets the reset-camera state. */
	public void setResetCamera(boolean resetCamera) {
		resetCameraCB_.setSelected(resetCamera);
	}

	void updateState() {
		// Reads only the first panel, so the panel array must not be empty. setSelected fires no
		// action events, so the panels are not changed here.
		projectionCB_.setSelected(!VtkConvert.convert(
				vtkPanels_[0].GetRenderer().GetActiveCamera().GetParallelProjection()));
		lightFollowCamCB_.setSelected(VtkConvert.convert(
				vtkPanels_[0].GetRenderer().GetLightFollowCamera()));
		switch(upDirection_) {
		case X_IS_UP:
			upX_.setSelected(true);
			break;
		case Y_IS_UP:
			upY_.setSelected(true);
			break;
		case Z_IS_UP:
			upZ_.setSelected(true);
			break;
		// Reached from the constructor after the menus are built, when the up mode is not 0, 1 or
		// 2.
		default:
			throw new IllegalArgumentException("Illegal Up-Mode");
		}
	}
	
	void updateView() {
		if(lastButtonId_ != -1)
			updateView(viewPoints_[upDirection_][lastButtonId_][0], viewPoints_[upDirection_][lastButtonId_][1]);
	}

	void updateView(double[] pt, double[] viewUp) {
		for(int i = 0; i < vtkPanels_.length; ++i) {
			vtkPanel panel = vtkPanels_[i];
			vtkCamera camera = panel.GetRenderer().GetActiveCamera();
			double dist = camera.GetDistance();
			double[] pos = camera.GetFocalPoint();
			// pos starts as the focal point and receives pt scaled by dist/|pt|. pt therefore only
			// gives a direction, the camera keeps its distance to the focal point, and pt must be
			// nonzero.
			LinAlg.add(3, dist/LinAlg.norm2(3, pt), pt, 1, pos);
			camera.SetPosition(pos[0], pos[1], pos[2]);
			camera.SetViewUp(viewUp);
			// The reset runs after the new position and view-up are set.
			if(resetCameraCB_.isSelected())
				panel.resetCamera();
			if(lightFollowCamCB_.isSelected())
				panel.UpdateLight();
			// The move changes which depths are visible, so the near and far planes are recomputed
			// before rendering.
			panel.resetCameraClippingRange();
			panel.Render();
		}
	}

	void updateViewpoints() {
		// Rebuilt from scratch so that a new height_ reaches the diagonal entries. Views 1 to 6
		// look along the axes, and views 7 to 10 are the diagonals.
		viewPoints_ = new double[3][10][][];

		// X is up.
		putViewpoint(X_IS_UP,  1,  1,  0,  0,  0,  0,  1);
		putViewpoint(X_IS_UP,  2, -1,  0,  0,  0,  0, -1);
		putViewpoint(X_IS_UP,  3,  0,  0, -1,  1,  0,  0);
		putViewpoint(X_IS_UP,  4,  0,  0,  1,  1,  0,  0);
		putViewpoint(X_IS_UP,  5,  0,  1,  0,  1,  0,  0);
		putViewpoint(X_IS_UP,  6,  0, -1,  0,  1,  0,  0);
		putViewpoint(X_IS_UP,  7, height_,  1, -1,  1,  0,  0);
		putViewpoint(X_IS_UP,  8, height_,  1,  1,  1,  0,  0);
		putViewpoint(X_IS_UP,  9, height_, -1,  1,  1,  0,  0);
		putViewpoint(X_IS_UP, 10, height_, -1, -1,  1,  0,  0);

		// Y is up.
		putViewpoint(Y_IS_UP,  1,  0,  1,  0,  0,  0, -1);
		putViewpoint(Y_IS_UP,  2,  0, -1,  0,  0,  0, -1);
		putViewpoint(Y_IS_UP,  3, -1,  0,  0,  0,  1,  0);
		putViewpoint(Y_IS_UP,  4,  1,  0,  0,  0,  1,  0);
		putViewpoint(Y_IS_UP,  5,  0,  0,  1,  0,  1,  0);
		putViewpoint(Y_IS_UP,  6,  0,  0, -1,  0,  1,  0);
		putViewpoint(Y_IS_UP,  7, -1, height_,  1,  0,  1,  0);
		putViewpoint(Y_IS_UP,  8,  1, height_,  1,  0,  1,  0);
		putViewpoint(Y_IS_UP,  9,  1, height_, -1,  0,  1,  0);
		putViewpoint(Y_IS_UP, 10, -1, height_, -1,  0,  1,  0);

		// Z is up.
		putViewpoint(Z_IS_UP,  1,  0,  0,  1,  0,  1,  0);
		putViewpoint(Z_IS_UP,  2,  0,  0, -1,  0, -1,  0);
		putViewpoint(Z_IS_UP,  3, -1,  0,  0,  0,  0,  1);
		putViewpoint(Z_IS_UP,  4,  1,  0,  0,  0,  0,  1);
		putViewpoint(Z_IS_UP,  5,  0, -1,  0,  0,  0,  1);
		putViewpoint(Z_IS_UP,  6,  0,  1,  0,  0,  0,  1);
		// Example at 45 degrees: (-1, -1, 1.414) has length 2, and asin(1.414/2) is 45 degrees
		// above the x-y plane.
		putViewpoint(Z_IS_UP,  7, -1, -1, height_,  0,  0,  1);
		putViewpoint(Z_IS_UP,  8,  1, -1, height_,  0,  0,  1);
		putViewpoint(Z_IS_UP,  9,  1,  1, height_,  0,  0,  1);
		putViewpoint(Z_IS_UP, 10, -1,  1, height_,  0,  0,  1);
	}
}
