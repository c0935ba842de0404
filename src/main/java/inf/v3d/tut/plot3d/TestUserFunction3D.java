/*
 * Prints x + cos(y) at (10, 2π), which should be about 11 since cos(2π) = 1.
 */
package inf.v3d.tut.plot3d;

public class TestUserFunction3D {
    public static void main(String[] args) {
	UserFunction3D f = new UserFunction3D();

	f.setExpression("x + cos(y)");
	System.out.println(f.value(10,2*Math.PI));
    }
}
