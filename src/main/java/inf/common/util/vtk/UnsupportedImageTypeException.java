package inf.common.util.vtk;

/**
 * Checked exception for an image type that is not supported.
 */
public class UnsupportedImageTypeException extends Exception {

}
