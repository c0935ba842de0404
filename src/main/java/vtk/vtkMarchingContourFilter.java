/*
 * Binds a native contour filter to Java: each public method hands its arguments unchanged to a
 * private native method of the same name plus a numeric suffix, and returns that method's result
 * as is. The class declares no fields of its own, so each setting made here lives wherever the
 * native methods keep it. This includes contour values and counts, the integer flags and the point
 * locator. No argument is checked in Java before the native call.
 */
package vtk;

public class vtkMarchingContourFilter extends vtkDataSetToPolyDataFilter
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
   * Index and value reach native code unchecked. The suffixes from _0 to _27 give every native
   * entry point its own name, including the two GenerateValues overloads below.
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
   * Range is given as an array here, and a null or short array is not caught in Java. The overload
   * below takes the same range as two doubles through its own native method.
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
   * The modification time comes back as a Java int.
   */
  private native int GetMTime_8();
  public int GetMTime()
  {
    return GetMTime_8();
  }

  /**
   * Flags are plain ints rather than booleans, so any int value, not only 0 or 1, is handed to
   * native code.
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

  private native void SetUseScalarTree_21(int flag);
  public void SetUseScalarTree(int flag)
  {
    SetUseScalarTree_21(flag);
  }

  private native int GetUseScalarTree_22();
  public int GetUseScalarTree()
  {
    return GetUseScalarTree_22();
  }

  private native void UseScalarTreeOn_23();
  public void UseScalarTreeOn()
  {
    UseScalarTreeOn_23();
  }

  private native void UseScalarTreeOff_24();
  public void UseScalarTreeOff()
  {
    UseScalarTreeOff_24();
  }

  /**
   * The locator is passed without a null check. GetLocator returns whatever object the native side
   * hands back.
   */
  private native void SetLocator_25(vtkPointLocator locator);
  public void SetLocator(vtkPointLocator locator)
  {
    SetLocator_25(locator);
  }

  private native vtkPointLocator GetLocator_26();
  public vtkPointLocator GetLocator()
  {
    return GetLocator_26();
  }

  private native void CreateDefaultLocator_27();
  public void CreateDefaultLocator()
  {
    CreateDefaultLocator_27();
  }

  /**
   * The empty body still runs the superclass no-argument constructor implicitly, so any setup
   * happens there.
   */
  public vtkMarchingContourFilter()
  {
  }

  protected vtkMarchingContourFilter(int id)
  {
    super(id);
  }

  /**
   * Both initialisers are declared native only, with no Java body running before or after them.
   */
  public native void VTKInit();
  protected native void VTKCastInit();
}
