/*
 * Provides a dialog that edits how a VTK panel renders: the background and ambient light colors,
 * the coincident-topology resolution mode and the render window's multisample count. The
 * constructor seeds each control from the panel's current state or from VtkConfiguration, then
 * builds the layout, wires the listeners and packs. The color panels only record a picked color
 * into a field. Apply pushes every setting at once and re-renders. Changing the mode combo touches
 * each actor's mapper, and the Info button shows the render window's capabilities in a text
 * viewer.
 */
package inf.common.util.vtk;

import inf.common.util.swing.IntTextField;
import inf.common.util.swing.IntegerComboBox;
import inf.common.util.swing.JTextViewer;
import inf.common.util.swing.SwingUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import vtk.vtkActor;
import vtk.vtkActorCollection;
import vtk.vtkMapper;
import vtk.vtkPanel;

/**
 * RenderProperties
 * 
 */
public class RenderPropertiesDialog extends JDialog {
	/**
	 * Stays null until a color is picked in ambientCP_, and apply skips SetAmbient while it is
	 * null.
	 */
	double [] ambientColor_;

	JColorPanel ambientCP_;

	JButton applyB_ = new JButton("Apply");

	/**
	 * Stays null until a color is picked in backgroundCP_, and apply leaves the renderer's
	 * background alone while it is null.
	 */
	double [] backgroundColor_;

	JColorPanel backgroundCP_;

	JButton closeB_ = new JButton("Close");

	JButton capB_=new JButton("Info...");
	vtkPanel panel_;

	/**
	 * Maps each mode label to an int from 0 to 2, which apply hands to VtkConfiguration.
	 */
	IntegerComboBox rctCoBo_=new IntegerComboBox();
	
	// anti-aliasing of the whole scene
    IntTextField aaTF_=new IntTextField();

	public RenderPropertiesDialog(Frame owner, String title, boolean modal,
			vtkPanel panel) {
		super(owner, title, modal);
		panel_ = panel;

		backgroundCP_ = new JColorPanel("Background", panel.GetRenderer()
				.GetBackground());

		ambientCP_ = new JColorPanel("Ambient Light", panel.GetRenderer()
				.GetAmbient());
		rctCoBo_.addValueItem("Off", 0);
		rctCoBo_.addValueItem("Polygon Offset", 1);
		rctCoBo_.addValueItem("Shift Z-Buffer", 2);
		// Starts from the global setting rather than from the panel, so the dialog shows the mode
		// that every panel shares.
		rctCoBo_.setSelectedValue(VtkConfiguration.getResolveCoincidentTopology());
		
		// Starts from the window's current multisample count, and the field is limited to 0 to 10
		// in steps of 1.
		aaTF_.setIntValue(panel_.GetRenderWindow().GetMultiSamples());
		aaTF_.setRange(0,10);
		aaTF_.setIncrement(1);
		aaTF_.setColumns(5);

		initLayout();
		initAction();

		pack();
	}

	void apply() {
		VtkConfiguration.setResolveCoincidentTopology(
				rctCoBo_.getSelectedValue());

		// The colors are applied only after a pick, so opening the dialog and pressing Apply keeps
		// the renderer's own colors.
		if (backgroundColor_ != null)
			panel_.GetRenderer().SetBackground(backgroundColor_);

		if (ambientColor_ != null)
			panel_.GetRenderer().SetAmbient(ambientColor_);

		panel_.GetRenderWindow().SetMultiSamples(aaTF_.getIntValue());
		// Re-renders so that every change shows at once.
		panel_.Render();
	}

	void close() {
		dispose();
	}

	private void initAction() {
		ActionListener applyAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				apply();
			}
		};
		applyB_.addActionListener(applyAL);
		// Pressing Enter in the anti-alias field runs the full apply, not just the multisample
		// change.
		aaTF_.addActionListener(applyAL);
		
		ActionListener rctL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				vtkActorCollection ac = panel_.GetRenderer().GetActors();
				// Resets the collection's iterator, so GetNextActor starts from the first actor on
				// every selection change.
				ac.InitTraversal();
				for (int i = 0; i < ac.GetNumberOfItems(); i++) {
					vtkActor actor = ac.GetNextActor();
					// Null actors and actors without a mapper are skipped.
					if (actor == null)
						continue;
					vtkMapper mapper = actor.GetMapper();
					if (mapper == null)
						continue;
					// Bumps each mapper's modification time so that VTK treats it as changed on
					// the next render.
					mapper.Modified();
				}
			}
		};
		rctCoBo_.addActionListener(rctL);

		closeB_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});

		backgroundCP_.setActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				backgroundColor_ = backgroundCP_.getColor();
			}
		});

		ambientCP_.setActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ambientColor_ = ambientCP_.getColor();
			}
		});
		
		capB_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JTextViewer tv=new JTextViewer(panel_.GetRenderWindow().ReportCapabilities());
				tv.setVisible(true);
			}
			
		});

	}

	static class LabeledEntry extends JPanel { 
		private final RenderPropertiesDialog dialog;
		/**
		 * The label goes above the component, and the component is placed at WEST so it keeps its
		 * preferred width.
		 */
		LabeledEntry(RenderPropertiesDialog dialog, String label,Component comp) {
			super(new BorderLayout(2, 2));
			this.dialog=dialog;
			add(new JLabel(label), BorderLayout.NORTH);
			add(comp, BorderLayout.WEST);
		}
	}

	private void initLayout() {
		Container cont=getContentPane();
		// Stacks the color box, the settings box, the separator and the button bar from top to
		// bottom.
		cont.setLayout(new BoxLayout(cont, BoxLayout.Y_AXIS));
		SwingUtil.makeBorder(this);
		JPanel colorsPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		colorsPanel.setBorder(BorderFactory.createTitledBorder("Colors"));
		cont.add(colorsPanel);
		colorsPanel.add(backgroundCP_);
		colorsPanel.add(ambientCP_);
		
		JPanel settingsPanel=new JPanel(new BorderLayout());
		Box settingsBox=new Box(BoxLayout.Y_AXIS);
		cont.add(settingsPanel);
		settingsPanel.add(settingsBox, BorderLayout.CENTER);
		settingsBox.setBorder(BorderFactory.createTitledBorder("Settings"));
 
		settingsBox.add(new LabeledEntry(this, "Resolve Coincident Topology:", rctCoBo_));
		settingsBox.add(Box.createVerticalStrut(8));
		settingsBox.add(new LabeledEntry(this, "Anti Alias Frames:", aaTF_));
		settingsBox.add(Box.createVerticalStrut(8));
	  
		cont.add(Box.createVerticalStrut(5));
		cont.add(new JSeparator());
		cont.add(Box.createVerticalStrut(5));
		JPanel buttonBarPanel=new JPanel(new BorderLayout());
		JPanel buttonGridPanel = new JPanel(new GridLayout(1, 0, 2, 2));
		buttonBarPanel.add(buttonGridPanel, BorderLayout.EAST);
		cont.add(buttonBarPanel);
		buttonGridPanel.add(capB_);
		buttonGridPanel.add(applyB_);
		buttonGridPanel.add(closeB_);
	}

}
