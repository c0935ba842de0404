/*
 * Formatted number field that steps its value with the mouse wheel and the up/down keys. It routes
 * its own action and change listeners through a NumberSupport. A step clips to an optional range,
 * commits and fires a change; Enter or a non-left click commits and fires an action.
 */
package inf.common.util.swing;

import inf.common.util.Range;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.event.ChangeListener;

abstract class NumberTextField extends JFormattedTextField {
  
  NumberSupport numberSupport_ = new NumberSupport(this);

  /**
   * Zero means the step size is derived from the current value.
   */
  double increment_ = 0.0;
  Range range_ = null;

  NumberTextField(NumberFormat nf) {
    super(nf);
    initAction();
  }
  
  public void addActionListener(ActionListener l) {
    numberSupport_.addActionListener(l);
  }

  public void addChangeListener(ChangeListener l) {
    numberSupport_.addChangeListener(l);
  }

  /**
   * The step grows with the value's decade: stepping 3 up gives 0.5, so 3.5, and stepping 10 up
   * gives 5, but 10 down gives 0.5, so 9.5. For zero or negative values n is flipped so the rule
   * applies to the magnitude: 0 steps by 0.0005, and -3 up becomes -2.5. Values from about 1e9
   * upward step by 1e10.
   */
  double getInc(double val, int n) {
    if(increment_ != 0.0)
      return increment_;
    if(val <= 0.0)
      n *= -1;
    val = Math.abs(val);
    for(int i=-2; i<10; i++) {
      if((n > 0) && (val < Math.pow(10, i)) || (n < 0) && (val <= Math.pow(10, i))) {
	return 0.5*Math.pow(10, i-1);
      }
    }
    return Math.pow(10, 10);
  }

  void inc(int n) {
    double oldValue = ((Number)getValue()).doubleValue();
    double aInc = getInc(oldValue, n);
    double newValue = oldValue + aInc * n;
    try {
      if(range_ != null) newValue = range_.clip(newValue);
      // Nothing is committed or fired when clipping leaves the value unchanged.
      if(newValue != oldValue) {
        String t = getFormatter().valueToString(new Double(newValue));
        setText(t);
        commitEdit();
        numberSupport_.fireChangeEvent();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initAction() {
    addMouseWheelListener(
    new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent e) {
        if(isEnabled()) {
          // The rotation is negated so that rolling up, which gives a negative rotation, increases
          // the value.
          inc(-e.getWheelRotation());
        }
      }
    }
    );

    addMouseListener(
      new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // A non-left click commits the typed text; text that does not parse is left uncommitted
        // and no action fires.
        if(isEnabled() && e.getButton() != MouseEvent.BUTTON1) {
          try {
            commitEdit();
            numberSupport_.fireActionEvent();
          } catch (ParseException  ex) {
            // do nothing, discard the change
            // in this case
          }
        }
      }
    }
    );

    addKeyListener(
    new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        int kc = e.getKeyCode();
        if(kc == KeyEvent.VK_UP || kc == KeyEvent.VK_DOWN) {
          if(e.getKeyCode() == KeyEvent.VK_UP) {
            inc(1);
          } else if(e.getKeyCode() == KeyEvent.VK_DOWN) {
            inc(-1);
          }
        }
      }
    }
    );

    // super is needed because this class's addActionListener registers with NumberSupport; this
    // call hooks the field's own Enter action into fireActionEvent.
    super.addActionListener(
    new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        numberSupport_.fireActionEvent();
      }
    }
    );
  }

  public void removeActionListener(ActionListener l) {
    numberSupport_.removeActionListener(l);
  }

  public void removeChangeListener(ChangeListener l) {
    numberSupport_.removeChangeListener(l);
  }

  void setRange(double min, double max) { range_ = new Range(min, max); }

}
