/*
 * Saves what a VTK panel renders as an image file, and when a scalar-bar panel is given it saves
 * that panel next to it as a second file. The format entries are built once for the class from
 * mvtkPanel1.getHcFormatExt for ids 0 to 4. Choosing a format updates imageFormat_ and swaps the
 * extension of the name already typed. save checks the name, adds the extension and checks
 * directory, overwrite and write access, then calls doSave once per panel. doSave renders off
 * screen at the chosen magnification of 1 to 5.
 */
package inf.common.util.vtk;

import inf.common.util.MMFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import vtk.vtkActor;
import vtk.vtkActorCollection;

public class SaveImageDialog1 extends JDialog {
	/**
	 * Pairs a format's display text with the id that is passed to HardCopy, and toString gives the
	 * text shown in the combo.
	 */
	private static class FormatEntry {
		String name;

		int id;

		public String toString() {
			return name;
		}
	}

	public static void main(String [] args) {
		(new SaveImageDialog1(null,null)).show();
	}

	/**
	 * Built once when the class loads and shared by every dialog, and the combo holds these same
	 * objects, so setSelectedItem can find an entry by identity.
	 */
	private static FormatEntry [] formatEntries_ = createFormatEntries();

	private mvtkPanel1 panel_;

	/** current dialog folder for file selection */
	private File lastDir_;

	private static FormatEntry [] createFormatEntries() {
		// Holds five entries whose array index equals their id.
		FormatEntry [] ret = new FormatEntry[5];
		for (int i = 0; i < ret.length; i++) {
			FormatEntry formatEntry = new FormatEntry();
			formatEntry.name = mvtkPanel1.getHcFormatExt(i);
			formatEntry.id = i; 
			ret[i] = formatEntry;
		}
		return ret;
	}

	JTextField fileTF_ = new JTextField(30);

	private JButton chooseFileB_ = new JButton("Choose ...");

	private JButton saveButton_ = new JButton("Save");

	private JButton closeButton = new JButton("Close");

	private javax.swing.JComboBox magnificationCoBo_ = new javax.swing.JComboBox();
	private mvtkPanel1 scalarBarPanel_;

	/**
	 * Starts at format 1, and the constructor selects formatEntries_[1] so that the combo and this
	 * field agree.
	 */
	int imageFormat_ = 1;

	JComboBox formatCoBo_ = new JComboBox(formatEntries_);

	public SaveImageDialog1(Frame owner, mvtkPanel1 panel) {
		this(owner, panel, null);
	}

	public SaveImageDialog1(Frame owner, mvtkPanel1 panel,
			mvtkPanel1 scalarBarPanel) {
		super(owner, "Save image", false);
		panel_ = panel;
		scalarBarPanel_=scalarBarPanel;
		initLayout();
		initAction();
		// Adds the Integers 1 to 5, and doSave casts the selected item back to Integer.
		for (int i = 0; i < 5; i++) {
			magnificationCoBo_.addItem(new Integer(i + 1));
		}
		formatCoBo_.setSelectedItem(formatEntries_[imageFormat_]);
	}

	private void initLayout() {
		Dimension chooseSize = chooseFileB_.getPreferredSize();
		Dimension magSize = magnificationCoBo_.getPreferredSize();
		// Only the width is changed, so the magnification combo is as wide as the Choose button.
		magSize.width = chooseSize.width;
		magnificationCoBo_.setPreferredSize(magSize);

		Box mainBox = new Box(BoxLayout.Y_AXIS);
		mainBox.setBorder(BorderFactory.createLineBorder(closeButton
				.getBackground(), 5));

		JPanel fileRow = new JPanel(new BorderLayout(5, 5));
		fileRow.add(new JLabel("File"), BorderLayout.WEST);
		fileRow.add(fileTF_, BorderLayout.CENTER);
		fileRow.add(chooseFileB_, BorderLayout.EAST);
		mainBox.add(fileRow);

		mainBox.add(Box.createVerticalStrut(15));

		JPanel optionsRow = new JPanel(new BorderLayout(5, 5));
		mainBox.add(optionsRow);
		JPanel labelsPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		JPanel controlsPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		optionsRow.add(labelsPanel, BorderLayout.CENTER);
		optionsRow.add(controlsPanel, BorderLayout.EAST);

		// The grid places components in the order they are added, so each label lines up with the
		// control in the same row: Format first, then Magnification.
		labelsPanel.add(new JLabel("Format", JLabel.RIGHT), BorderLayout.CENTER);
		controlsPanel.add(formatCoBo_, BorderLayout.WEST);

		labelsPanel.add(new JLabel("Magnification", JLabel.RIGHT),
				BorderLayout.CENTER);
		controlsPanel.add(magnificationCoBo_, BorderLayout.EAST);

		mainBox.add(Box.createVerticalStrut(15));
		mainBox.add(new JSeparator(SwingConstants.HORIZONTAL));
		mainBox.add(Box.createVerticalStrut(5));

		JPanel buttonRowPanel = new JPanel(new BorderLayout());
		JPanel buttonsPanel = new JPanel(new GridLayout(1, 0, 5, 5));
		buttonsPanel.add(saveButton_);
		buttonsPanel.add(closeButton);
		buttonRowPanel.add(buttonsPanel, BorderLayout.EAST);
		mainBox.add(buttonRowPanel);

		getContentPane().add(mainBox);
		pack();
	}

	private void initAction() {
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hides the dialog instead of disposing it, so it can be shown again with its file
				// name and choices kept.
				setVisible(false);
			}
		});

		saveButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});

		chooseFileB_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFile();
			}
		});

		formatCoBo_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String filename = fileTF_.getText();
				imageFormat_ = ((FormatEntry) formatCoBo_.getSelectedItem()).id;

				// A blank name is left alone; otherwise its old extension is replaced with the one
				// for the new format.
				if (filename.trim().length() != 0) {
					filename = MMFormat.stripExtension(filename) + "."
							+ mvtkPanel1.getHcFormatExt(imageFormat_);
					fileTF_.setText(filename);
				}
			}
		});
	}

	void chooseFile() {
		// Opens in lastDir_, and a null value gives the chooser's default folder.
		JFileChooser fc = new JFileChooser(lastDir_);
		int retVal = fc.showSaveDialog(this);
		// Remembers the chosen file as the starting point for the next chooser.
		lastDir_ = fc.getSelectedFile();
		if (retVal == JFileChooser.APPROVE_OPTION) {
			String path = fc.getSelectedFile().getAbsolutePath();
			fileTF_.setText(path);
		}
	}

	private void error(String message) {
		JOptionPane.showMessageDialog(this, message, "Error",
				JOptionPane.ERROR_MESSAGE);
	}

	void save() {
		String filename=fileTF_.getText();
		// Only an empty field is rejected here, so a name made only of spaces passes this check.
		if (filename.length()==0) {
			error("No Filename given");
			return;
		}
		// automatically add format if missing
		if (! (filename.endsWith(mvtkPanel1.getHcFormatExt(imageFormat_)))) {
			filename=filename+"."+mvtkPanel1.getHcFormatExt(imageFormat_);
		}
		// Writes the final name back to the field so the user sees what was saved.
		fileTF_.setText(filename);

		File file = new File(fileTF_.getText());
		if (file.isDirectory()) {
			error(file.toString() + ": is a directory");
			return;
		}
		// An existing file is overwritten only after a Yes, and only if it can be written.
		if (file.exists()) {
			int retVal = JOptionPane.showConfirmDialog(this, file.toString()
					+ " already exists.\nOverwrite?", "File exists",
					JOptionPane.YES_NO_OPTION);
			if (retVal != JOptionPane.YES_OPTION) {
				return;
			}
			if (!file.canWrite()) {
				error(file.toString() + ": can't write");
				return;
			}
		} else if (file.getParentFile() != null
				&& !file.getParentFile().canWrite()) {
			error(file.getParentFile().toString() + ": can't write in directory");
			return;
		}

		doSave(panel_, filename);
		// The bar image takes the main name with "-bar" before the extension, so "img.ext" also
		// yields "img-bar.ext".
		if (scalarBarPanel_!=null) { 
			int pos=filename.lastIndexOf('.');
			String basename=filename.substring(0,pos); 
			String ext=filename.substring(pos+1);
			doSave(scalarBarPanel_, basename+"-bar."+ext);
		}
	}

	/**
	 * Scales every actor's line width by the magnification and turns the background white for the
	 * hardcopy. With width 2 and magnification 3, lines become 6 wide. The finally block restores
	 * both, and on-screen rendering, even when HardCopy throws.
	 */
	private void doSave(mvtkPanel1 panel, String filename) {
		int magnification = ((Integer) magnificationCoBo_.getSelectedItem())
				.intValue();

		// increase line width, and turn background white
		double[] background = panel.GetRenderer().GetBackground();
		vtkActorCollection collection = panel.GetRenderer().GetActors();
		int actorCount = collection.GetNumberOfItems();
		// Keeps the actors and their old widths in arrays so the finally block restores exactly
		// the same actors.
		vtkActor[] actors = new vtkActor[actorCount];
		double[] lineWidths = new double[actorCount];
		collection.InitTraversal();
		for (int i = 0; i < actorCount; i++) {
			actors[i] = collection.GetNextActor();
			lineWidths[i] = actors[i].GetProperty().GetLineWidth();
			actors[i].GetProperty().SetLineWidth(
					(float) (lineWidths[i] * magnification));
		}
		try {
			// Draws the hardcopy off screen, and the finally block turns this off again.
			panel.GetRenderWindow().OffScreenRenderingOn();
			panel.GetRenderer().SetBackground(1.0, 1.0, 1.0); // so that hardcopy
			// will be white
			panel.HardCopy(filename, magnification, imageFormat_);
		} finally {
			panel.GetRenderWindow().OffScreenRenderingOff();
			// restore line widths and background
			for (int i = 0; i < actorCount; i++) {
				actors[i].GetProperty().SetLineWidth((float) lineWidths[i]);
			}
			panel.GetRenderer().SetBackground(background);
			panel.Render();
		}
}
}
