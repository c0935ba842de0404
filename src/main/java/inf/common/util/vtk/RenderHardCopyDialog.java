/*
 * Edits a RenderHardCopy's output directory, file basename, magnification and automatic saving.
 * The constructor loads the current settings into the widgets. Any edit enables Apply and disables
 * Close, and apply writes all four settings back and flips the two buttons again, so Close stays
 * disabled while edits are pending. The directory chooser starts at the last approved directory,
 * which is shared by all instances, and refuses directories without write permission. Reset
 * Counter acts on the RenderHardCopy at once, outside the Apply cycle.
 */
package inf.common.util.vtk;

import inf.common.util.swing.DialogBase;
import inf.common.util.swing.IntegerComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edit the hard copy properties
 */
public class RenderHardCopyDialog extends DialogBase
{
  //----------------------------------------------------------------------------
	private static File lastDir_ = null;
	
	/**
	 * Maps to auto dump: when this is checked and applied, every render of the panel saves an
	 * image.
	 */
	private JCheckBox activeCB_ = new JCheckBox("Active");
	private JTextField basenameTF_ = new JTextField();
	private JButton chooseDirectoryB_ = new JButton("Choose...");
	private JTextField directoryTF_ = new JTextField(30);
	private IntegerComboBox magCB_ = new IntegerComboBox(); 
	private RenderHardCopy renderHardCopy_;
	private JButton resetCounterB_ = new JButton("Reset Counter");

  //----------------------------------------------------------------------------
  public RenderHardCopyDialog(RenderHardCopy rhc, Frame owner, String title, boolean modal)
  {   
		super(owner, title, modal);
		// Adds the magnification factors 1 to 5; the bound i < 6 stops at 5.
		for (int i = 1; i < 6; ++i) 
		  magCB_.addValueItem(""+i, i);
		// Preselects the current magnification, which RenderHardCopy reads from the first scale
		// factor of its image filter.
		magCB_.setSelectedValue(rhc.getMagnification());
		activeCB_.setSelected(rhc.isAutoDump());
		// A null directory leaves the field blank.
		if (rhc.getDirectory() != null)
		{
			directoryTF_.setText(rhc.getDirectory().getPath());
		}
		if (rhc.getBasename() != null) basenameTF_.setText(rhc.getBasename());
		renderHardCopy_ = rhc;
		initAction();
		initLayout(); 		
  }

  //----------------------------------------------------------------------------
  /** Apply changes. */
	protected void apply()
	{
		// All four settings are written whether or not they changed; setBasename resets the image
		// counter only when the name differs, so applying the same name again keeps the numbering.
		renderHardCopy_.setDirectory(new File(directoryTF_.getText()));
		renderHardCopy_.setBasename(basenameTF_.getText());
		// The factor goes to the filter's SetScale, so for example 2 saves images at twice the
		// window size.
		renderHardCopy_.setMagnification(magCB_.getSelectedValue());
		renderHardCopy_.setAutoDump(activeCB_.isSelected());
		// Re-enables Close and disables Apply until the next edit.
		closeB_.setEnabled(true);
		applyB_.setEnabled(false);
	}

	//----------------------------------------------------------------------------
	private void initAction()
	{
		// Shared listener that marks the settings as pending.
		ActionListener al = new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				closeB_.setEnabled(false);
				applyB_.setEnabled(true);
			}
		};
		activeCB_.addActionListener(al); 
		basenameTF_.addActionListener(al);
		// Pressing Choose counts as an edit even if the chooser is then cancelled, because this
		// listener fires as well.
		chooseDirectoryB_.addActionListener(al);
		directoryTF_.addActionListener(al);
		magCB_.addActionListener(al);
		
		chooseDirectoryB_.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
			// The chooser starts from the working directory the first time; because lastDir_ is
			// static, later dialogs reopen at the last approved choice.
			if (lastDir_ == null) lastDir_ = new File(System.getProperty("user.dir"));
				
	    JFileChooser chooser = new JFileChooser(lastDir_);
	    chooser.setDialogTitle("Choose a Directory for Hard Copies");
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    int returnVal = chooser.showOpenDialog(RenderHardCopyDialog.this);
	
	    if(returnVal == JFileChooser.APPROVE_OPTION) 
	    {
	    	File file = chooser.getSelectedFile();
	    	// An unwritable choice is refused and the field is left unchanged; doHardCopy would
	    	// skip saving to such a directory anyway.
	    	if (!file.canWrite())
	    	{
	    		JOptionPane.showMessageDialog(RenderHardCopyDialog.this, "No write permission",
            "Error", JOptionPane.ERROR_MESSAGE);
	    	}
	    	else
	    	{
	    		// setText fires no action, but Apply was already enabled by the shared listener
	    		// when Choose was pressed.
	    		directoryTF_.setText(file.toString());
	    		lastDir_ = file;
	    	}
	    }
			}});
		resetCounterB_.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				 // Takes effect immediately, without Apply; the next saved image uses counter 1
				 // again.
				 renderHardCopy_.resetCounter();
			}
			});
	}

	//----------------------------------------------------------------------------
  private void initLayout()
  {
  	// Doubles the combo box's preferred width, for example from 40 to 80 pixels.
  	Dimension d = magCB_.getPreferredSize();
  	d.width *= 2;
  	magCB_.setPreferredSize(d);
  	
		cont_.setLayout(new BorderLayout(5, 5));

		JPanel topPanel = new JPanel(new BorderLayout());
		Box box = new Box(BoxLayout.X_AXIS);
		
		JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
		// Three single-column grids with equal gaps keep each row's label, field and button
		// aligned.
		JPanel labelPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		JPanel fieldPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		JPanel buttonPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		
		// Add the panels
		cont_.add(topPanel, BorderLayout.NORTH);
		cont_.add(mainPanel, BorderLayout.CENTER);
		
		// top panel
		topPanel.add(box, BorderLayout.WEST);
		
		// mainpanel
		mainPanel.add(labelPanel, BorderLayout.WEST);
		mainPanel.add(fieldPanel, BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.EAST);
		
		
		// activeCB
		box.add(activeCB_);
		box.add(Box.createHorizontalStrut(5));
		
		// Magnification
		box.add(new JLabel("Magnification:"));
		box.add(magCB_);
		box.add(Box.createHorizontalStrut(5));
		box.add(resetCounterB_);
		
		// directory
		labelPanel.add(new JLabel("Directory:"));
		fieldPanel.add(directoryTF_);
		buttonPanel.add(chooseDirectoryB_); 
		
		// basename
		labelPanel.add(new JLabel("Basename:"));
		fieldPanel.add(basenameTF_);
		// An empty placeholder fills the button column for the basename row so that the rows stay
		// aligned.
		buttonPanel.add(new JLabel(""));
		
		
				
		// Packs after all components are added so the dialog fits them.
		pack();
		
  } 
  
}
