/*
 * Evaluates a parsed text expression as a Function3D. value stores its arguments in the public x
 * and y fields, then calls evaluate on a parser built with this instance.
 */
package inf.v3d.tut.plot3d;

import inf.common.util.FunctionParser;

public class UserFunction3D extends Function3D {
    private FunctionParser functionParser_ = new FunctionParser(this);

    public double x, y;

    UserFunction3D() {
    }
    
    public double value(double x, double y) {
	this.x = x; 
	this.y = y;

	return functionParser_.evaluate();
    }

    public void setExpression(String s) {
	functionParser_.setExpression(s);
    }
}
