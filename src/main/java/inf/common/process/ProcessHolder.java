package inf.common.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Holds a handle on a process and copies its stdout and stderr, line by line,
 * into the shared ProcessLogPanel.
 */
public class ProcessHolder
{

  Process process_;
  String name_;


  /** Constructor, for subclasses that start the process later */
  public ProcessHolder()
  {
  }

  /** Constructor */
  public ProcessHolder(Process process, String name)
  {
    setProcess(process, name);
  }


  public void setProcess(Process process, String name)
  {
    process_ = process;
    name_ = name;
    // Made here once: getInstance is not synchronized, and the two readers would race to create it.
    ProcessLogPanel.getInstance();
    startReader(process.getInputStream(), false);
    startReader(process.getErrorStream(), true);
  }

  /** Reads the stream on a daemon thread into the log */
  private void startReader(final InputStream is, final boolean err)
  {
    Thread t = new Thread(name_)
    {
      public void run()
      {
        try
        {
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String line;
          while ((line = br.readLine()) != null)
          {
            if (err)
              ProcessLogPanel.getInstance().err(line);
            else
              ProcessLogPanel.getInstance().out(line);
          }
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

}
