/*
 * Lays out a 4 by 3 grid of small buttons that turn the active camera of one or more VTK panels to
 * fixed directions, with y or z as the up axis, plus check boxes for perspective projection and
 * light following. Each button holds a direction and a view-up vector and passes them to
 * updateView. updateView keeps each camera's distance to its focal point and changes only the side
 * it looks from. Reset and light-update flags come from setters and are read on every view change.
 */
package inf.common.util.vtk;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import vtk.vtkCamera;
import vtk.vtkPanel;

/**
 * A panel with buttons to set the camera view.
 */
public class ViewButtonsPanel extends JPanel {
	/** Mode: y-axis is up. */
	public static final int Y_IS_UP = 0;
	/** Mode: z-axis is up. */
	public static final int Z_IS_UP = 1;

	//Button class used by the ViewButtonsPanel.
	private static class VB extends JButton implements ActionListener {
		/**
		 * p is the direction from the focal point to the camera and v is the view-up; both are
		 * narrowed to float when the button fires.
		 */
		private double vx_;
		private double vy_;
		private double vz_;
		private double px_;
		private double py_;
		private double pz_;

		private final ViewButtonsPanel owner;

		VB(ViewButtonsPanel owner, double px, double py, double pz, double vx, double vy, double vz) {
			this.owner = owner;
			this.px_ = px;
			this.py_ = py;
			this.pz_ = pz;
			this.vx_ = vx;
			this.vy_ = vy;
			this.vz_ = vz;
			setMargin(new Insets(0, 0, 0, 0));
			// The buttons carry no text, so a 15-pixel size and a 3-point font keep them compact
			// in the grid.
			setPreferredSize(new Dimension(15, 15));
			setMaximumSize(new Dimension(50, 50));
			setAlignmentY(0.0F);
			setMinimumSize(new Dimension(15, 15));
			setFont(new Font("Dialog", Font.PLAIN, 3));
			addActionListener(this);
		}

		public void actionPerformed(ActionEvent evt) {
			owner.updateView((float)px_, (float)py_, (float)pz_, (float)vx_, (float)vy_, (float)vz_);
		}
	}

	/** Projection. */
	JCheckBox projectionCB_ = new JCheckBox("", true);

	/** Light following the camera. */
	JCheckBox lightFollowCamCB_ = new JCheckBox("", true);

	/** Should the camera be reset. */
	private boolean resetCameraOn_ = false;

	/** Should the light be updated. */
	private boolean updateLight_ = false;

	vtkPanel[] vtkPanels_;

	/** Creates a new instance. */
	public ViewButtonsPanel(vtkPanel panel, int mode) {
		this(new vtkPanel[] {panel}, mode);
	}

	/** Creates a new instance. */
	public ViewButtonsPanel(vtkPanel[] panels, int mode) {
		this.vtkPanels_ = panels;
		setBorder(BorderFactory.createTitledBorder("Viewpoint"));
		// Cells fill row by row. The nine view buttons form a 3 by 3 map around the top view in
		// the centre, and the last row holds the projection box, the bottom view and the light
		// box.
		setLayout(new GridLayout(4, 3));
		// The diagonals are not unit length because updateView normalizes them; (0.75, 0.25, 0.5)
		// has length about 0.935.
		double ix, iy, iz; // components of the diagonal view directions

		switch(mode) {
		case Y_IS_UP: // y-axis vertical
			ix = .75;
			iy = .25;
			iz = .5;
			this.add(new VB(this, -ix,  iy, -iz,  0,  1,  0));
			this.add(new VB(this,    0,   0, -1,   0,  1,  0));
			this.add(new VB(this,  ix,  iy, -iz,  0,  1,  0));
			this.add(new VB(this,   -1,   0,  0,   0,  1,  0));
			// Looking straight down the y axis makes y unusable as view-up, so -z serves; the
			// bottom view uses +z in the same way.
			this.add(new VB(this,    0,  1,  0,   0,  0, -1));
			this.add(new VB(this,    1,   0,  0,   0,  1,  0));
			this.add(new VB(this, -ix,  iy,  iz,  0,  1,  0));
			this.add(new VB(this,    0,   0,  1,   0,  1,  0));
			this.add(new VB(this,  ix,  iy,  iz,  0,  1,  0));
			this.add(projectionCB_);
			this.add(new VB(this,   0, -1,  0,   0,  0,  1));
			this.add(lightFollowCamCB_);
			break;

		case Z_IS_UP: // z-axis vertical
			ix = .25;
			iy = .75;
			iz = .5;
			add(new VB(this, -ix,  iy,  iz,   0,   0,  1));
			add(new VB(this,    0,  1,  0,   0,   0,  1));
			add(new VB(this,  ix,  iy,  iz,   0,   0,  1));
			add(new VB(this, -1,   0,   0,   0,   0,  1));
			add(new VB(this,    0,   0,  1,   0,  1,  0));
			add(new VB(this,    1,   0,  0,   0,   0,  1));
			add(new VB(this, -ix, -iy,  iz,   0,   0,  1));
			add(new VB(this,    0, -1,  0,   0,   0,  1));
			add(new VB(this,  ix, -iy,  iz,   0,   0,  1));
			add(projectionCB_);
			add(new VB(this,  0,   0, -1,   0, -1,  0));
			add(lightFollowCamCB_);
			break;
		}
		// Only the projection box is synced from the first panel; the light box starts checked
		// whatever the panels' state.
		projectionCB_.setSelected(!VtkConvert.convert(
				vtkPanels_[0].GetRenderer().GetActiveCamera().GetParallelProjection()));
		// The listener reads vtkPanels_ on each event, so panels replaced through setVtkPanels are
		// the ones affected.
		projectionCB_.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				for(int i = 0; i < vtkPanels_.length; ++i) {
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
					if(lightFollowCamCB_.isSelected()) {
						vtkPanels_[i].LightFollowCameraOn();
						vtkPanels_[i].UpdateLight();
						vtkPanels_[i].Render();
					} else
						vtkPanels_[i].LightFollowCameraOff();
				}
			}
		});
	}

	/** Returns the controlled panels. */
	public vtkPanel[] getVtkPanels() {
		return vtkPanels_;
	}

	/** Returns whether the camera is reset after a view change. */
	public boolean isResetCameraOn() {
		return resetCameraOn_;
	}

	/** Returns whether the light is updated after a view change. */
	public boolean isUpdateLight() {
		return updateLight_;
	}

	/** Sets whether the camera is reset after a view change. */
	public void setResetCameraOn(boolean resetCameraOn) {
		this.resetCameraOn_ = resetCameraOn;
	}

	/** Sets whether the light is updated after a view change. */
	public void setUpdateLight(boolean updateLight) {
		this.updateLight_ = updateLight;
	}

	/** Sets the controlled panels. */
	public void setVtkPanels(vtkPanel[] vtkPanels) {
		this.vtkPanels_ = vtkPanels;
	}

	/** Updates the view. */
	void updateView(float x, float y, float z, float vx, float vy, float vz) {
		for(int i = 0; i < vtkPanels_.length; ++i) {
			vtkPanel panel = vtkPanels_[i];
			vtkCamera camera = panel.GetRenderer().GetActiveCamera();
			double[] pos = camera.GetPosition();
			double[] foc = camera.GetFocalPoint();
			// The current camera-to-focal distance, which the new position keeps.
			double dist = Math.sqrt(Math.pow(pos[0]-foc[0], 2)+Math.pow(pos[1]-foc[1], 2)+Math.pow(pos[2]-foc[2], 2));
			double dd = Math.sqrt(x*x+y*y+z*z);
			// Example: (0.75, 0.25, 0.5) divided by 0.935 gives about (0.802, 0.267, 0.535).
			double[] dir = {x/dd, y/dd, z/dd};
			for(int j = 0; j < 3; ++j)
				pos[j] = foc[j]+dir[j]*dist;
			camera.SetPosition(pos[0], pos[1], pos[2]);
			camera.SetViewUp(vx, vy, vz);
			// Runs after the position and view-up change so that the view-plane normal matches the
			// new position.
			camera.ComputeViewPlaneNormal();
			if(resetCameraOn_)
				panel.resetCamera();

			if(updateLight_)
				panel.UpdateLight();
			// Recomputed after the move so that the near and far planes cover the scene from the
			// new position.
			panel.resetCameraClippingRange();
			panel.Render();
		}
	}
}
