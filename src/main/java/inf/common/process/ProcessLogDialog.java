/*
 * Dialog that shows the shared log panel above a right-aligned Close button. Both the button and
 * the window's own close only hide the dialog, so it can be shown again with its log intact.
 */
package inf.common.process;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog showing the process log panel with a close button.
 */
public class ProcessLogDialog extends JDialog
{

  JButton closeB_ = new JButton("Close");
  
  /** Constructor */
  public ProcessLogDialog(Frame parent, boolean modal)
  {
    super(parent, "Process Log", modal);
    initLayout();
    initAction();
    pack();
  }

  private void initAction()
  {
    closeB_.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent arg0)
        {
          ProcessLogDialog.this.setVisible(false);
        }
      });
    setDefaultCloseOperation(HIDE_ON_CLOSE);
  }

  private void initLayout()
  {
    Container cont = this.getContentPane();
    JPanel buttonPanel = new JPanel(new BorderLayout());
    ((JComponent) cont).setBorder(
      BorderFactory.createLineBorder(getBackground(),4));
    cont.setLayout(new BorderLayout(5,5));
    // The panel is a singleton, and a Swing component has only one parent, so adding it here takes
    // it out of any other container.
    cont.add(ProcessLogPanel.getInstance(), BorderLayout.CENTER);
    buttonPanel.add(closeB_, BorderLayout.EAST);
    cont.add(buttonPanel, BorderLayout.SOUTH);
  }

}
