/*
 * Frame that shows text in a monospaced, scrollable area, with buttons to save it to a file,
 * optionally plot it, and close the window. A static status label, shared by all viewers, receives
 * save and plot errors and is reset to ok when a viewer closes. The text fills the centre; save,
 * plot and any extra component sit on the lower left, with close on the lower right.
 */
package inf.common.util.swing;

import inf.common.util.PlotFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Text viewer.
 */
public class JTextViewer extends JFrame {

  public static boolean DEBUG = false;
  public static Dimension initialSize_ = new Dimension(400, 300);

  private JTextArea textArea_;

  /**
   * Static and shared by all viewers; when it is null, save errors go to standard output and plot
   * errors are dropped.
   */
  public static JStatusLabel statusLabel_ = null;

  /**
   * The preferred size is read from maxW_ and maxH_ on each layout, so changing them affects
   * viewers packed afterwards.
   */
  private static class MPanel extends JPanel {
      public MPanel(LayoutManager lm) {
	  super(lm);
      }
      public Dimension getPreferredSize() {
	  return new Dimension(maxW_, maxH_);
      }
  }

  public static int maxW_ = 600;
  public static int maxH_ = 400;

  public JTextViewer() {
    this("", false, null);
  }

  public JTextViewer(boolean usePlotButton) {
    this("", usePlotButton, null);
  }

  public JTextViewer(String s) {
    this(s, false, null);
  }

  public JTextViewer(String s, boolean usePlotButton) {
    this(s, usePlotButton, null);
  }

  private String defaultFilename_ = null;
  boolean usePlotButton_ = false;
  /**
   * bb is both the gap between regions and the width of a border, in the background colour, around
   * the content.
   */
  public JTextViewer(String s, boolean usePlotButton, JComponent additionalComponent) {
    
    int bb=10;
    usePlotButton_ = usePlotButton;
    getContentPane().setLayout(new BorderLayout(bb, bb ));
    ((JComponent)(getContentPane())).setBorder(BorderFactory.createMatteBorder(bb,bb,bb,bb,getBackground()));
    
    textArea_ = new JTextArea();
    Font f = textArea_.getFont();
    // Keeps the current font size while switching to a monospaced face.
    textArea_.setFont(new Font("courier", Font.PLAIN, f.getSize()));
    textArea_.setSize(initialSize_);

    JScrollPane sp = new JScrollPane(textArea_);
    JPanel p = new MPanel(new GridLayout(1,1));
    p.add(sp);
    getContentPane().add(p, BorderLayout.CENTER);

    JPanel p1 = new JPanel(new BorderLayout(bb,bb)); 
    JPanel p11 = new JPanel(new GridLayout(1,0)); 
    JButton b; 
    b = new JButton("save ...");
    b.addActionListener(new ActionListener() { 
      public void actionPerformed(ActionEvent e) {saveButtonPressed();} });
    p11.add(b);
    if(usePlotButton_) {
      b = new JButton("plot ...");
      b.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent e) {plotButtonPressed();} });
      p11.add(b); 
    } 
    if(additionalComponent != null) {
	p11.add(additionalComponent);
    } 
    p1.add(p11, BorderLayout.WEST);

    b =  new JButton("close"); 
    b.addActionListener(new ActionListener() { 
        public void actionPerformed(ActionEvent e) {closeButtonPressed();} });  
    p1.add(b, BorderLayout.EAST);
    getContentPane().add(p1, BorderLayout.SOUTH);

    // Both events reset the status label. The title-bar close disposes the frame, so it fires
    // windowClosing and then windowClosed, as dispose() does.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(
    new WindowAdapter()  {
      public void windowClosing(WindowEvent e) {
	if(statusLabel_!= null)
	    statusLabel_.ok();
      }
      public void windowClosed(WindowEvent e) {
	if(statusLabel_ != null)
	    statusLabel_.ok();
      }
    }
    );

    // The text is set before pack, so packing sizes the frame around the final content; toFront
    // then raises the new frame.
    setText(s);
    pack();
    toFront();
  }

  public void setText(String s) {
    textArea_.setText(s);
    // Moving the caret to the start makes the view show the beginning of the text.
    textArea_.setCaretPosition(0);
  }

  public String getText() {
    return textArea_.getText();
  }
  
  /**
   * The filename is stored after the delegated constructor has built the frame; it only affects
   * the save dialog's starting selection.
   */
  public JTextViewer(String text, String defaultFilename) {
    this(text);
    defaultFilename_ = defaultFilename;
  }

  void saveButtonPressed() {
     try {
      // The dialog starts in the working directory, or at the default filename inside it when one
      // was given.
      String fn = System.getProperties().getProperty("user.dir");
      if(defaultFilename_ != null)
        fn = fn + "/" + defaultFilename_;

      JFileChooser chooser = new JFileChooser(new File(fn));
      chooser.setDialogType(JFileChooser.SAVE_DIALOG);
      int returnVal = chooser.showSaveDialog(this);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
        File file = chooser.getSelectedFile();
        PrintWriter printer = new PrintWriter(new FileWriter(file));
        // println appends a line separator after the text.
        printer.println(textArea_.getText());
        printer.close();
        // PrintWriter keeps write errors to itself until asked.
        if(printer.checkError())
          throw new IOException(file.getPath());
      }
    } catch (Exception e) {
      if(statusLabel_ != null)
        statusLabel_.error("can't write file" + e.getMessage());
      else
        System.out.println("error writing file: " + e.getMessage());

    }
  }


  void plotButtonPressed() {
    try {
      new PlotFrame(textArea_.getText()).show();
    } catch (PlotFrame.InputFileError e) {
      // Plot errors are shown only when a status label is set.
      if(statusLabel_ != null)
        statusLabel_.error(e.getMessage());
    }
  }

  void closeButtonPressed() {
    // dispose triggers windowClosed, which resets the status label.
    setVisible(false);
    dispose();
  }

  public JTextArea getTextArea() {
      return textArea_;
  }
}
