/*
 * Panel for editing a double array with one numeric field per element, each labelled by its index
 * or by a given name. A value or commit event from any field is forwarded to every apply listener.
 * getValue reads all the fields back into a fresh array.
 */
package inf.common.util.swing;

import inf.common.util.MMFormat;
import inf.common.util.NumericTextField1;
import inf.common.util.Range;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel to edit a double vector value.
 */
public class JEditVectorPanel extends JPanel
      implements NumericTextField1.ValueListener {

  /**
   * One field per element; its length fixes the vector dimension that setValue checks against.
   */
  NumericTextField1.Double[] tfs_;

  Vector applyListeners_ = new Vector();

  /**
   * Shared by all fields: US locale, at most four fraction digits and no grouping, as set in the
   * constructor.
   */
  NumberFormat numberFormat_ = NumberFormat.getInstance(Locale.US);

  /**
   * Demo with seven bounded fields that prints the whole vector each time a field fires.
   */
  public static void main(String[] args) {
      final JEditVectorPanel panel;
      final JFrame f = new JFrame();
      
      panel = new JEditVectorPanel(
          new double[] {1, 2, 3,  4, 5, 6, 7},
          new double[] {-1, -2, -3,  -4, -5, -6, -7},
          new double[] {10, 20, 30,  40, 50, 60, 70}
      );
      panel.addApplyListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          System.out.println(MMFormat.format(panel.getValue()));
        }
      }
      );
      f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      f.getContentPane().add(panel);
      f.pack();
      f.show();
  }

  public JEditVectorPanel(double[] v) {
    this(v, null, null);
  }

  public JEditVectorPanel(double[] v, double[] low, double[] up) {
    this(v, low, up, null);
  }

  public JEditVectorPanel(double[] v, double[] low, double[] up, String[] labels) {

    numberFormat_.setMaximumFractionDigits(4);
    numberFormat_.setGroupingUsed(false);
    setLayout(new BorderLayout(5,5));
    int n = v.length;
    tfs_ = new NumericTextField1.Double[n];
    // Labels go west and fields go centre, in two grids of n rows each, so row i of both grids
    // lines up.
    JPanel p = new JPanel(new GridLayout(n,1, 2,2));
    for(int i = 0; i < n; i++)  {
      if(labels == null) {
        p.add(new JLabel(""+(i+1)+" ", JLabel.RIGHT));
      } else {
        p.add(new JLabel(""+labels[i]+" ", JLabel.RIGHT));
      }
    }
    add(p, BorderLayout.WEST);

    p = new JPanel(new GridLayout(n,1, 2,2));
    for(int i = 0; i < n; i++) {
      tfs_[i] = new NumericTextField1.Double(v[i]);
      tfs_[i].addValueListener(this);
      tfs_[i].setNumberFormat(numberFormat_);
      // A range is set only when both bounds are given, and each bounds array then needs at least
      // n entries.
      if(low != null && up != null)
        tfs_[i].setValueRange(new Range(low[i], up[i]));
      p.add(tfs_[i].getTextField());
    }
    add(p, BorderLayout.CENTER);

  }

  public void addApplyListener(ActionListener al) {
    applyListeners_.add(al);
  }

  /**
   * Listeners receive a null event, so they must read the vector through getValue.
   */
  void fire() {
    for(Iterator iter = applyListeners_.iterator(); iter.hasNext(); ) {
      ActionListener al = (ActionListener) iter.next();
      al.actionPerformed(null);
    }
  }

  public double[] getValue() throws NumberFormatException  {
    int n = tfs_.length;
    double[] ret = new double[n];
    for(int i = 0; i < n; i++)  {
      // Each field is applied before its value is read.
      tfs_[i].apply();
      ret[i] =  tfs_[i].getValue().doubleValue();
    }
    return ret;
  }

  public void setValue(double[] x) throws IllegalArgumentException {
    if(x.length != tfs_.length)
      throw new IllegalArgumentException("Vector dimensions do not match");
    for(int i = 0; i < x.length; i++)
      tfs_[i].setValue(new Double(x[i]));
  }

  // from NumericTextField1.ValueListener
  public void valueChanged(Number value) { fire(); }  
  /**
   * A change and a commit in any field both call fire, so listeners run on either event.
   */
  public void valueCommited(Number value) { fire(); }  
  
}
