/*
 * Forwards contour values, compute switches, a thread count, an input memory limit, a scalars
 * selection, and modification-time and type queries to native code. Each public method calls
 * exactly one private native method with the same arguments and returns its result, so all state
 * is held natively and Java adds no checks or caching. Setters and getters are independent calls
 * with no ordering enforced in Java.
 */
package vtk;

public class vtkGridSynchronizedTemplates3D extends vtkStructuredGridToPolyDataFilter {
  private native String GetClassName_0();

  public String GetClassName() {
    return GetClassName_0();
  }

  private native int IsA_1(String string);

  public int IsA(String string) {
    return IsA_1(string);
  }

  /**
   * The modification time arrives as an int straight from native code, with no conversion in Java.
   */
  private native int GetMTime_2();

  public int GetMTime() {
    return GetMTime_2();
  }

  private native void SetComputeNormals_3(int i);

  /**
   * Each compute flag has three writers, namely this int setter plus the On and Off methods, and
   * each of them reaches a separate native entry.
   */
  public void SetComputeNormals(int i) {
    SetComputeNormals_3(i);
  }

  private native int GetComputeNormals_4();

  public int GetComputeNormals() {
    return GetComputeNormals_4();
  }

  private native void ComputeNormalsOn_5();

  public void ComputeNormalsOn() {
    ComputeNormalsOn_5();
  }

  private native void ComputeNormalsOff_6();

  public void ComputeNormalsOff() {
    ComputeNormalsOff_6();
  }

  private native void SetComputeGradients_7(int i);

  public void SetComputeGradients(int i) {
    SetComputeGradients_7(i);
  }

  private native int GetComputeGradients_8();

  public int GetComputeGradients() {
    return GetComputeGradients_8();
  }

  private native void ComputeGradientsOn_9();

  public void ComputeGradientsOn() {
    ComputeGradientsOn_9();
  }

  private native void ComputeGradientsOff_10();

  public void ComputeGradientsOff() {
    ComputeGradientsOff_10();
  }

  private native void SetComputeScalars_11(int i);

  public void SetComputeScalars(int i) {
    SetComputeScalars_11(i);
  }

  private native int GetComputeScalars_12();

  public int GetComputeScalars() {
    return GetComputeScalars_12();
  }

  private native void ComputeScalarsOn_13();

  public void ComputeScalarsOn() {
    ComputeScalarsOn_13();
  }

  private native void ComputeScalarsOff_14();

  public void ComputeScalarsOff() {
    ComputeScalarsOff_14();
  }

  private native void SetValue_15(int i, double d);

  /**
   * SetValue pairs an index i with a value d, and Java applies no bounds check to i.
   */
  public void SetValue(int i, double d) {
    SetValue_15(i, d);
  }

  private native double GetValue_16(int i);

  public double GetValue(int i) {
    return GetValue_16(i);
  }

  private native void SetNumberOfContours_17(int i);

  public void SetNumberOfContours(int i) {
    SetNumberOfContours_17(i);
  }

  private native int GetNumberOfContours_18();

  public int GetNumberOfContours() {
    return GetNumberOfContours_18();
  }

  private native void GenerateValues_19(int i, double[] d);

  /**
   * The two GenerateValues overloads differ only in taking the doubles as one array or as two
   * separate arguments; the suffix gives each overload its own native entry, for example
   * GenerateValues_19 versus GenerateValues_20.
   */
  public void GenerateValues(int i, double[] d) {
    GenerateValues_19(i, d);
  }

  private native void GenerateValues_20(int i, double d, double e);

  public void GenerateValues(int i, double d, double e) {
    GenerateValues_20(i, d, e);
  }

  private native int[] GetExecuteExtent_21();

  /**
   * The int array comes back from native code as is, and Java makes no copy of it.
   */
  public int[] GetExecuteExtent() {
    return GetExecuteExtent_21();
  }

  private native void SetNumberOfThreads_22(int i);

  /**
   * Java passes i through without checking it against GetNumberOfThreadsMinValue or
   * GetNumberOfThreadsMaxValue, which a caller can query first.
   */
  public void SetNumberOfThreads(int i) {
    SetNumberOfThreads_22(i);
  }

  private native int GetNumberOfThreadsMinValue_23();

  public int GetNumberOfThreadsMinValue() {
    return GetNumberOfThreadsMinValue_23();
  }

  private native int GetNumberOfThreadsMaxValue_24();

  public int GetNumberOfThreadsMaxValue() {
    return GetNumberOfThreadsMaxValue_24();
  }

  private native int GetNumberOfThreads_25();

  public int GetNumberOfThreads() {
    return GetNumberOfThreads_25();
  }

  private native void SetInputMemoryLimit_26(int i);

  public void SetInputMemoryLimit(int i) {
    SetInputMemoryLimit_26(i);
  }

  private native String GetInputScalarsSelection_27();

  public String GetInputScalarsSelection() {
    return GetInputScalarsSelection_27();
  }

  private native void SelectInputScalars_28(String string);

  /**
   * The selection string goes to native code as given, and Java does not filter out null.
   */
  public void SelectInputScalars(String string) {
    SelectInputScalars_28(string);
  }

  public vtkGridSynchronizedTemplates3D() {
  }

  protected vtkGridSynchronizedTemplates3D(int dummy) {
    super(dummy);
  }

  public native void VTKInit();

  protected native void VTKCastInit();
}
