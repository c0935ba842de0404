package inf.jnag;

/**
 * Class to get access to NAG functions of chapter A00.
 */
public class A00 {
  /**
   * A native method. Calling it without its library loaded throws UnsatisfiedLinkError.
   */
  public static native void aac();

  public static native long currentTimeMillis();
}
