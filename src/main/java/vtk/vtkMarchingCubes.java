/*
 * Binds a native filter, a subclass of vtkStructuredPointsToPolyDataFilter, to Java. Each public
 * method forwards its arguments unchanged to a private native method with a numeric suffix and
 * returns that result as is. It offers the same value, count, flag and locator calls as
 * vtkMarchingContourFilter but has no scalar-tree flag. Its suffixes run from _0 to _23 on their
 * own.
 */
package vtk;

public class vtkMarchingCubes extends vtkStructuredPointsToPolyDataFilter
{
  private native String GetClassName_0();
  public String GetClassName()
  {
    return GetClassName_0();
  }

  private native int IsA_1(String className);
  public int IsA(String className)
  {
    return IsA_1(className);
  }

  /**
   * Index and value go straight to native code with no Java check.
   */
  private native void SetValue_2(int index, double value);
  public void SetValue(int index, double value)
  {
    SetValue_2(index, value);
  }

  private native double GetValue_3(int index);
  public double GetValue(int index)
  {
    return GetValue_3(index);
  }

  private native void SetNumberOfContours_4(int number);
  public void SetNumberOfContours(int number)
  {
    SetNumberOfContours_4(number);
  }

  private native int GetNumberOfContours_5();
  public int GetNumberOfContours()
  {
    return GetNumberOfContours_5();
  }

  /**
   * This is the array form of the range, and a null array is not caught in Java. The next overload
   * passes the range as two doubles through a separate native method.
   */
  private native void GenerateValues_6(int numContours, double[] range);
  public void GenerateValues(int numContours, double[] range)
  {
    GenerateValues_6(numContours, range);
  }

  private native void GenerateValues_7(int numContours, double rangeStart, double rangeEnd);
  public void GenerateValues(int numContours, double rangeStart, double rangeEnd)
  {
    GenerateValues_7(numContours, rangeStart, rangeEnd);
  }

  /**
   * Returned as a Java int.
   */
  private native int GetMTime_8();
  public int GetMTime()
  {
    return GetMTime_8();
  }

  /**
   * Flag setters accept any int, not only 0 or 1, and no range check happens in Java.
   */
  private native void SetComputeNormals_9(int flag);
  public void SetComputeNormals(int flag)
  {
    SetComputeNormals_9(flag);
  }

  private native int GetComputeNormals_10();
  public int GetComputeNormals()
  {
    return GetComputeNormals_10();
  }

  private native void ComputeNormalsOn_11();
  public void ComputeNormalsOn()
  {
    ComputeNormalsOn_11();
  }

  private native void ComputeNormalsOff_12();
  public void ComputeNormalsOff()
  {
    ComputeNormalsOff_12();
  }

  private native void SetComputeGradients_13(int flag);
  public void SetComputeGradients(int flag)
  {
    SetComputeGradients_13(flag);
  }

  private native int GetComputeGradients_14();
  public int GetComputeGradients()
  {
    return GetComputeGradients_14();
  }

  private native void ComputeGradientsOn_15();
  public void ComputeGradientsOn()
  {
    ComputeGradientsOn_15();
  }

  private native void ComputeGradientsOff_16();
  public void ComputeGradientsOff()
  {
    ComputeGradientsOff_16();
  }

  private native void SetComputeScalars_17(int flag);
  public void SetComputeScalars(int flag)
  {
    SetComputeScalars_17(flag);
  }

  private native int GetComputeScalars_18();
  public int GetComputeScalars()
  {
    return GetComputeScalars_18();
  }

  private native void ComputeScalarsOn_19();
  public void ComputeScalarsOn()
  {
    ComputeScalarsOn_19();
  }

  private native void ComputeScalarsOff_20();
  public void ComputeScalarsOff()
  {
    ComputeScalarsOff_20();
  }

  /**
   * The locator is passed without a null check. The locator methods use suffixes _21 to _23 here,
   * while the contour filter, which also has scalar-tree methods, uses _25 to _27.
   */
  private native void SetLocator_21(vtkPointLocator locator);
  public void SetLocator(vtkPointLocator locator)
  {
    SetLocator_21(locator);
  }

  private native vtkPointLocator GetLocator_22();
  public vtkPointLocator GetLocator()
  {
    return GetLocator_22();
  }

  private native void CreateDefaultLocator_23();
  public void CreateDefaultLocator()
  {
    CreateDefaultLocator_23();
  }

  public vtkMarchingCubes()
  {
  }

  /**
   * Hands the id to the superclass constructor. The public constructor above has an empty body and
   * relies on the implicit superclass call.
   */
  protected vtkMarchingCubes(int id)
  {
    super(id);
  }

  public native void VTKInit();
  protected native void VTKCastInit();
}
