/*
 * Single shared, read-only log view. err and out append a line in red or blue. Each line ends with
 * a newline, and the view then moves to the end. All three public and private logging methods are
 * synchronized on the panel. A line from one caller is therefore inserted and scrolled before
 * another caller's line starts.
 */
package inf.common.process;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * A panel to keep a log of running processes.
 */
public class ProcessLogPanel extends JPanel
{

  /**
   * Static factory methods can run here even though they are declared further down.
   */
  private static final SimpleAttributeSet AS_ERR = asErr();
  private static final SimpleAttributeSet AS_OUT = asOut();
  
  private static ProcessLogPanel instance_;

  
  private static SimpleAttributeSet asDef()
  {
    return new SimpleAttributeSet();
  }
  
  /**
   * For stderr
   */
  private static SimpleAttributeSet asErr()
  {
    SimpleAttributeSet set = asDef();
    StyleConstants.setForeground(set, Color.red);
    return set;
  }

  /**
   * For stdout
   */
  private static SimpleAttributeSet asOut()
  {
    SimpleAttributeSet set = asDef();
    StyleConstants.setForeground(set, Color.blue);
    return set;
  }

  
  public static ProcessLogPanel getInstance()
  {
    // The panel is built on the first call, and every later call returns that same object.
    if (instance_ == null)
    {
      instance_ = new ProcessLogPanel();
    }
    return instance_;
  }
  
  
  private JTextPane textPane_ = new JTextPane();
  private StyledDocument styledDocument_;

  
  /** Constructor */
  private ProcessLogPanel()
  {
    super();
    JScrollPane scrollPane = new JScrollPane(textPane_);
    scrollPane.setPreferredSize(new Dimension(350, 75));
    // Read-only, so users cannot change the log text.
    textPane_.setEditable(false);
    styledDocument_ = textPane_.getStyledDocument();
    setLayout(new GridLayout(1, 1));
    add(scrollPane);
  }

  public synchronized void err(String s)
  {
    log(s, AS_ERR);
  }

  private synchronized void log(String s, SimpleAttributeSet sas)
  {
    try
    {
      // Inserting at the current length appends the line to the end.
      styledDocument_.insertString(styledDocument_.getLength(),s+"\n",sas);
    }
    catch (BadLocationException e)
    {
      // On failure the line is lost, the stack trace is printed, and the caret still moves to the
      // end.
      e.printStackTrace();
    }
    // Scroll to the end of the log.
    textPane_.setCaretPosition(styledDocument_.getLength());
  }

  public synchronized void out(String s)
  {
    log(s, AS_OUT);
  }

}
