/*
 * Label that shows ok, message, warning or error text in a matching colour, plus a helper that
 * places it in a status bar. Each setter stores the text and colour, and submit applies them on
 * the event dispatch thread.
 */
package inf.common.util.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Status label for messages or errors
 */
public class JStatusLabel extends JLabel {

  /**
   * Puts tc, if given, on the west, the label in the centre and the activity panel on the east,
   * each framed by a one-pixel white line.
   */
  public static JPanel createStatusBar(JComponent tc, JStatusLabel sl, JActivityPanel ap) {
    JPanel p00 = new JPanel(new BorderLayout(5,5));
    JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 3));
    JPanel p2 = new JPanel(new GridLayout(1,1));
    p1.setBorder(BorderFactory.createLineBorder(Color.white, 1));
    p2.setBorder(BorderFactory.createLineBorder(Color.white, 1));
    if(tc != null) {
      tc.setBorder(BorderFactory.createLineBorder(Color.white, 1));
      p00.add(tc, BorderLayout.WEST);
    }
    p00.add(p1, BorderLayout.CENTER);
    p00.add(p2, BorderLayout.EAST);
    p1.add(sl);
    p2.add(ap);
    return p00;
  }

  private static JStatusLabel instance_ = null;
  /**
   * Creates a label on the first call; the no-arg constructor also registers itself, so the most
   * recently built one is returned.
   */
  public static JStatusLabel instance() {
    if(instance_ == null) {
      instance_ = new JStatusLabel();
    }
    return instance_;
  }

  public Color okColor = Color.black;
  public Color errorColor = Color.red;
  public Color warningColor = Color.black;
  public Color messageColor = Color.black;

  Color currentColor_;
  String currentText_;
  String last_;


  public JStatusLabel() {
    super("  ", LEFT);
    Font f = getFont();
    setFont(new Font(f.getName(), Font.PLAIN, f.getSize()));
    last_ = "Ok";
    ok();
    instance_ = this;
  }

  /**
   * Unlike the no-arg constructor, this one leaves instance_, the font and the stored colour and
   * text untouched.
   */
  public JStatusLabel(String s) {
    super(s, LEFT);
    last_ = s;
  }

  public void error(String m) {
    currentColor_ = errorColor;
    currentText_ = "Error: " + m;
    submit();
  }

  public String getLast() { return last_; }

  public void message(String m) {
    currentText_ = m;
    currentColor_ = messageColor;
    submit();
  }

  public void ok() {
    currentColor_ = okColor;
    currentText_ = "Ok";
    submit();
  }

  void submit() {
    if(SwingUtilities.isEventDispatchThread()) {
      submitR_.run();
    } else {
      SwingUtilities.invokeLater(submitR_);
    }
  }

  /**
   * Field initialisers run before the constructor body, so this exists when the no-arg constructor
   * calls ok(). last_ is set only here, so getLast reports only text that has actually been
   * applied.
   */
  Runnable submitR_ = new Runnable() {
      public void run() {
        setForeground(currentColor_);
        setText(currentText_);
        last_ = currentText_;
      }
  };


  public void warning(String m) {
    currentColor_ = warningColor;
    currentText_ = m;
    submit();
  }

}
