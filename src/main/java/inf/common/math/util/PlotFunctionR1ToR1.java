/*
 * Swing plot that samples one or more functions at evenly spaced x values across a two-entry
 * domain. Function j is drawn as data set j, with consecutive points joined. The array
 * constructors set the functions and domain and then call update once. Later changes to the sample
 * count or domain show only after update is called again. createFrame wraps a new plot in a
 * packed, unshown frame.
 */
package inf.common.math.util;

import inf.common.math.FunctionR1ToR1;

import javax.swing.JFrame;

import ptolemy.plot.Plot;

/**
 * Class to plot the value of a function in a window, as
 * a function of single variable.
 */
public class PlotFunctionR1ToR1 extends Plot
{

  public static JFrame createFrame(FunctionR1ToR1 function, double[] plotDomain)
  {
    JFrame f = new JFrame();
    PlotFunctionR1ToR1 plotFunctionR1ToR1 = new PlotFunctionR1ToR1(function, plotDomain);
    f.getContentPane().add(plotFunctionR1ToR1);
    // Closing this frame ends the whole application, not just the window.
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.pack();
    return f;
  }

  public static JFrame createFrame(FunctionR1ToR1[] functions, double[] plotDomain)
  {
    JFrame f = new JFrame();
    PlotFunctionR1ToR1 plotFunctionR1ToR1 = new PlotFunctionR1ToR1(functions, plotDomain);
    f.getContentPane().add(plotFunctionR1ToR1);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.pack();
    return f;
  }

  
  // Data members:
  
  private FunctionR1ToR1[] functions_;
  private int numberOfSamples = 100;
  /**
   * Only entries 0 and 1 are read, as the start and end of the sampled range.
   */
  private double[] plotDomain_ = new double[] {0,1};

  
  /** Constructor */
  public PlotFunctionR1ToR1()
  {
    // Leaves functions_ null, so setFunctions must be called before update.
    super();
  }

  /** Constructor */
  public PlotFunctionR1ToR1(FunctionR1ToR1 function, double[] plotDomain)
  {
    this(new FunctionR1ToR1[] {function}, plotDomain);
  }

  /** Constructor */
  public PlotFunctionR1ToR1(FunctionR1ToR1[] functions, double[] plotDomain)
  {
    super();
    setFunctions(functions);
    setPlotDomain(plotDomain);
    update(); // enter some initial data
  }

  
  public FunctionR1ToR1[] getFunctions()
  {
    return functions_;
  }

  public int getNumberOfSamples()
  {
    return numberOfSamples;
  }

  public double[] getPlotDomain()
  {
    return plotDomain_;
  }
  
  public void setFunctions(FunctionR1ToR1[] functions)
  {
    functions_ = functions;
  }

  public void setNumberOfSamples(int ndiv)
  {
    numberOfSamples = ndiv;
  }

  public void setPlotDomain(double[] plotDomain)
  {
    plotDomain_ = plotDomain;
  }

  /** Samples the functions and adds the points to the plot */
  public void update()
  {
    double x = plotDomain_[0];
    // Example: domain {0,1} with 100 samples gives dx=1/99, so the last sample falls at 1 up to
    // rounding.
    double dx = (plotDomain_[1]-plotDomain_[0])/(numberOfSamples-1);
    for (int i = 0; i < numberOfSamples; i++)
    {
      for (int j = 0; j < functions_.length; j++)
      {
        double f = functions_[j].valueAt(x);
        // Nothing here clears earlier points, so each call to update adds points on top of those
        // already there.
        this.addPoint(j, x, f, true);
      }
      x += dx;
    }
  }

}
