package inf.common.process;

import java.io.IOException;
import java.util.Vector;

/**
 * Starts a new process for a Java app and holds a handle on it.
 */
public class JavaProcessHolder extends ProcessHolder
{

  String javaCommand = "java";


  String mainClass_;
  String[] args_;

  /** Constructor */
  public JavaProcessHolder(String mainClass, String[] args)
  throws ClassNotFoundException
  {
    super();
    mainClass_ = mainClass;
    args_ = args;
    // Loading the class here makes a missing class fail at construction with
    // ClassNotFoundException, before any process starts.
    ClassLoader.getSystemClassLoader().loadClass(mainClass_);
  }


  /**
   * Starts the Java process, and then checks 100 times, every 100 ms,
   * whether it has prematurely exited with an error code.
   * This is done to catch the most typical errors such as
   * failure to find the Java class or configuration problems.
   */
  public void start()
  throws IOException
  {
    Vector cmda = new Vector();
    // The child runs on the same JRE and classpath as this JVM.
    cmda.add(System.getProperty("java.home")+"/bin/"+javaCommand);
    cmda.add("-Xmx256m");
    cmda.add("-cp");
    cmda.add(System.getProperty("java.class.path"));
    cmda.add(mainClass_);
    for (int i = 0; args_ != null && i < args_.length; i++)
    {
      cmda.add(args_[i]);
    }
    Process process = Runtime.getRuntime().exec((String[]) cmda.toArray(new String[cmda.size()]));
    setProcess(process, "");
    // Always blocks about 10 s (100 × 100 ms). A nonzero exit within that window throws
    // RuntimeException.
    for (int i = 0; i < 100; i++)
    {
      try
      {
        int ev = process.exitValue();
        if (ev != 0)
        {
          // Unexpected exit error.
          throw new RuntimeException("Process exited with code "+ev);
        }
      }
      catch (IllegalThreadStateException e)
      {
        // Ignore: this means the process was still alive.
      }
      try
      {
        Thread.sleep(100);
      }
      catch (InterruptedException e)
      {
        // An interrupt is only printed; polling continues.
        e.printStackTrace();
      }
    }
  }

}
