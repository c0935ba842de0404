package inf.common.process;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;

public class Main
{

  public static void main(String[] args)
  {
    JFrame f = new JFrame("Log");
        // This is the shared singleton panel. ProcessLogDialog adds the same instance, and a Swing
        // component can have only one parent.
        f.getContentPane().add(ProcessLogPanel.getInstance());
    f.setSize(400,400);
    f.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent arg0)
        {
          System.exit(0);
        }
      }
    );
    f.pack();
    f.show();
    try
    {
      // The remote command is one argument, so rsh hands it to the remote shell whole. An
      // IOException from exec is shown in the log.
      new ProcessHolder(
        Runtime.getRuntime().exec(new String[] {"rsh", "server.example", "cd public_html/corba_services && . /etc/profile && set_orbacus_version 3.3.4 && caFE caFE"}),
        "caFE server");
    }
    catch (IOException e)
    {
      ProcessLogPanel.getInstance().err(e.toString());
    }
  }

}
