/*
 * Panel whose maximum height equals its preferred height, so layouts that honour maximum size can
 * widen it but never stretch it vertically.
 */
package inf.common.util.swing;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel, which has only a nonexpandable height.
 */
public class JFixedHeightPanel extends JPanel {

  public JFixedHeightPanel() {
  }

  public JFixedHeightPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public JFixedHeightPanel(LayoutManager layout) {
    super(layout);
  }

  public JFixedHeightPanel(LayoutManager layout,
                            boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public Dimension getMaximumSize() {
    Dimension max = super.getMaximumSize();
    Dimension pref = getPreferredSize();
    // The width is kept from the superclass; only the height is clamped.
    max.height = pref.height;
    return max;
  }

}
