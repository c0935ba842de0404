/*
 * Wraps cell-geometry queries as Java methods: type, dimension, edge and face counts and lookups,
 * boundary, triangulation, parametric center and interpolation. Each method forwards to one
 * private native method and returns its result unchanged.
 */
package vtk;

public class vtkHexagonalPrism extends vtkCell3D {
  private native String GetClassName_0();

  public String GetClassName() {
    return GetClassName_0();
  }

  private native int IsA_1(String string);

  public int IsA(String string) {
    return IsA_1(string);
  }

  private native int GetCellType_2();

  public int GetCellType() {
    return GetCellType_2();
  }

  private native int GetCellDimension_3();

  public int GetCellDimension() {
    return GetCellDimension_3();
  }

  private native int GetNumberOfEdges_4();

  public int GetNumberOfEdges() {
    return GetNumberOfEdges_4();
  }

  private native int GetNumberOfFaces_5();

  public int GetNumberOfFaces() {
    return GetNumberOfFaces_5();
  }

  private native vtkCell GetEdge_6(int i);

  /**
   * Edges and faces come back as vtkCell objects produced by native code, and Java does not check
   * the index i.
   */
  public vtkCell GetEdge(int i) {
    return GetEdge_6(i);
  }

  private native vtkCell GetFace_7(int i);

  public vtkCell GetFace(int i) {
    return GetFace_7(i);
  }

  private native int CellBoundary_8(int i, double[] d, vtkIdList idList);

  /**
   * The array and the vtkIdList are references, so native code can read or write into them and the
   * caller sees any writes after return.
   */
  public int CellBoundary(int i, double[] d, vtkIdList idList) {
    return CellBoundary_8(i, d, idList);
  }

  private native int Triangulate_9(int i, vtkIdList idList, vtkPoints points);

  public int Triangulate(int i, vtkIdList idList, vtkPoints points) {
    return Triangulate_9(i, idList, points);
  }

  private native int GetParametricCenter_10(double[] d);

  public int GetParametricCenter(double[] d) {
    return GetParametricCenter_10(d);
  }

  private native void InterpolationFunctions_11(double[] d, double[] d1);

  /**
   * Both arrays are passed by reference with no length check in Java, so their sizes must suit
   * what the native side expects.
   */
  public void InterpolationFunctions(double[] d, double[] d1) {
    InterpolationFunctions_11(d, d1);
  }

  private native void InterpolationDerivs_12(double[] d, double[] d1);

  public void InterpolationDerivs(double[] d, double[] d1) {
    InterpolationDerivs_12(d, d1);
  }

  public vtkHexagonalPrism() {
  }

  protected vtkHexagonalPrism(int dummy) {
    super(dummy);
  }

  public native void VTKInit();

  protected native void VTKCastInit();
}
