/*
 * Passes event, timer and type-query calls from Java to native code: each public method is a
 * one-line wrapper that calls a private native method and returns its result unchanged. No Java
 * fields exist, so any state, ordering rule or effect of these calls lives entirely on the native
 * side. Construction runs through the superclass, and VTKInit and VTKCastInit are declared native
 * with no Java body.
 */
package vtk;

public class vtkGenericRenderWindowInteractor extends vtkRenderWindowInteractor {
  /**
   * Each private native method carries its own numeric suffix, so every Java method maps to a
   * distinct native name.
   */
  private native String GetClassName_0();

  public String GetClassName() {
    return GetClassName_0();
  }

  private native int IsA_1(String string);

  /**
   * IsA yields an int taken straight from the native call, not a boolean, so it cannot be used
   * directly as a Java condition.
   */
  public int IsA(String string) {
    return IsA_1(string);
  }

  private native void MouseMoveEvent_2();

  /**
   * None of the event methods pass position or key data, so each call tells the native side only
   * which event occurred.
   */
  public void MouseMoveEvent() {
    MouseMoveEvent_2();
  }

  private native void RightButtonPressEvent_3();

  public void RightButtonPressEvent() {
    RightButtonPressEvent_3();
  }

  private native void RightButtonReleaseEvent_4();

  public void RightButtonReleaseEvent() {
    RightButtonReleaseEvent_4();
  }

  private native void LeftButtonPressEvent_5();

  public void LeftButtonPressEvent() {
    LeftButtonPressEvent_5();
  }

  private native void LeftButtonReleaseEvent_6();

  public void LeftButtonReleaseEvent() {
    LeftButtonReleaseEvent_6();
  }

  private native void MiddleButtonPressEvent_7();

  public void MiddleButtonPressEvent() {
    MiddleButtonPressEvent_7();
  }

  private native void MiddleButtonReleaseEvent_8();

  public void MiddleButtonReleaseEvent() {
    MiddleButtonReleaseEvent_8();
  }

  private native void MouseWheelForwardEvent_9();

  public void MouseWheelForwardEvent() {
    MouseWheelForwardEvent_9();
  }

  private native void MouseWheelBackwardEvent_10();

  public void MouseWheelBackwardEvent() {
    MouseWheelBackwardEvent_10();
  }

  private native void ExposeEvent_11();

  public void ExposeEvent() {
    ExposeEvent_11();
  }

  private native void ConfigureEvent_12();

  public void ConfigureEvent() {
    ConfigureEvent_12();
  }

  private native void EnterEvent_13();

  public void EnterEvent() {
    EnterEvent_13();
  }

  private native void LeaveEvent_14();

  public void LeaveEvent() {
    LeaveEvent_14();
  }

  private native void TimerEvent_15();

  public void TimerEvent() {
    TimerEvent_15();
  }

  private native void KeyPressEvent_16();

  public void KeyPressEvent() {
    KeyPressEvent_16();
  }

  private native void KeyReleaseEvent_17();

  public void KeyReleaseEvent() {
    KeyReleaseEvent_17();
  }

  private native void CharEvent_18();

  public void CharEvent() {
    CharEvent_18();
  }

  private native void ExitEvent_19();

  public void ExitEvent() {
    ExitEvent_19();
  }

  private native int CreateTimer_20(int i);

  /**
   * The int argument and the int result go to and from native code unchanged, and Java neither
   * validates nor interprets them.
   */
  public int CreateTimer(int i) {
    return CreateTimer_20(i);
  }

  private native int DestroyTimer_21();

  public int DestroyTimer() {
    return DestroyTimer_21();
  }

  /**
   * The empty body means only the superclass's no-argument constructor runs.
   */
  public vtkGenericRenderWindowInteractor() {
  }

  /**
   * Hands dummy to the matching superclass constructor; being protected, this path is reachable
   * from subclasses and the package, not from general callers.
   */
  protected vtkGenericRenderWindowInteractor(int dummy) {
    super(dummy);
  }

  public native void VTKInit();

  protected native void VTKCastInit();
}
