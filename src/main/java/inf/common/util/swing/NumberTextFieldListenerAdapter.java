/*
 * Sends both change and action events to one apply method, so a single object can listen for both.
 */
package inf.common.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class NumberTextFieldListenerAdapter
  implements ChangeListener, ActionListener {

  public void stateChanged(ChangeEvent e) {
    apply();
  }

  public void actionPerformed(ActionEvent e) {
    apply();
  }

  protected abstract void apply();
}
