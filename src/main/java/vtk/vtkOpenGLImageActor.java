/*
 * Binds a native OpenGL image actor to Java. Load, Render and ReleaseGraphicsResources each pass
 * their renderer or window object, with no null check, to a matching private native method.
 */
package vtk;

public class vtkOpenGLImageActor extends vtkImageActor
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

  private native void Load_2(vtkRenderer renderer);
  public void Load(vtkRenderer renderer)
  {
    Load_2(renderer);
  }

  private native void Render_3(vtkRenderer renderer);
  public void Render(vtkRenderer renderer)
  {
    Render_3(renderer);
  }

  private native void ReleaseGraphicsResources_4(vtkWindow window);
  public void ReleaseGraphicsResources(vtkWindow window)
  {
    ReleaseGraphicsResources_4(window);
  }

  public vtkOpenGLImageActor()
  {
  }

  /**
   * Passes the id up to the protected vtkImageActor constructor.
   */
  protected vtkOpenGLImageActor(int id)
  {
    super(id);
  }

  public native void VTKInit();
  protected native void VTKCastInit();
}
