/*
 * Panel that shows an on/off state as its background colour, blue when inactive and red when
 * active by default.
 */
package inf.common.util.swing;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel which changes it's background color depending
 * on it's internal state.
 */
public class JActivityPanel extends JPanel {

  Color inactiveColor_ = Color.blue;
  Color activeColor_ = Color.red;
  Color currentColor_ = inactiveColor_;

  public void setActive(final boolean active) {
    if(active) {
      currentColor_ = activeColor_;
    } else {
      currentColor_ = inactiveColor_;
    }
    submit();
  }

  /**
   * Sets the colour directly on the event dispatch thread and otherwise queues it there; the
   * queued task reads currentColor_ when it runs, so the latest state wins.
   */
  private void submit() {
    if(!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          setBackground(currentColor_);
        }
      });
    } else {
      setBackground(currentColor_);
    }
  }

}
