/*
 * Evaluates arithmetic expressions with the JEL library. A static evaluate handles one-off strings
 * using only Math's static members. An instance also resolves names against the class of a context
 * object given to the constructor. setExpression compiles once, and each later evaluate() runs
 * against that object's current state.
 */
package inf.common.util;

import gnu.jel.CompilationException;
import gnu.jel.CompiledExpression;
import gnu.jel.Evaluator;
import gnu.jel.Library;

public class FunctionParser {
    public FunctionParser(Object c) {
        globalContext_ = c;
        context_ = new Object[1];
        context_[0] = globalContext_;

        Class[] stLib = new Class[1];
        stLib[0] = Math.class;
        Class[] dynLib = new Class[1];
        dynLib[0] = c.getClass();

        // The context array handed to evaluate_double must match dynLib slot by slot, so
        // context_[0] must be an instance of dynLib[0].
        library_ = new Library(stLib, dynLib, null, null, null);
    }

    /**
     * Plain numbers skip compilation. For example, "2" parses directly, while "2*PI" fails to
     * parse and is compiled with Math as the only library, so PI resolves to Math.PI.
     */
    public static double evaluate(String s) throws Throwable {
        try {
            return Double.parseDouble(s);
        } catch (Throwable e) {
            ;
        }

        return Evaluator.compile(s, staticLib_).evaluate_double(null);
    }

    private static Library staticLib_ = new Library(new Class[] {Math.class}, null, null, null, null);

    /**
     * A compile error is only printed, and expression_ keeps its previous value, which is still
     * null if no earlier compile succeeded.
     */
    public void setExpression(String s) {
        try {
            expression_ = Evaluator.compile(s, library_);
        } catch (CompilationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure prints a stack trace and returns 0; this includes calling it before a successful
     * setExpression.
     */
    public double evaluate() {
        try {
            return expression_.evaluate_double(context_);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    private Object   globalContext_;
    private Object[] context_;
    private Library  library_;
    private CompiledExpression expression_;

    public class GlobalContext {
        public double x;
    }

    public static class C {
        public double x;
    }

    /**
     * c.x is set after the parser is built, yet the result is 4. The field is read at evaluation
     * time, not at compile time.
     */
    public static void main(String[] arguments) throws Throwable {
        C c = new C();
        FunctionParser fp = new FunctionParser(c);
        c.x = 2;
        fp.setExpression("x*x");
        System.out.println("should be 4: "+fp.evaluate());
        System.out.println("should be 2pi: "+evaluate("2*PI"));
        System.out.println("should be 2: "+evaluate("2"));
    }
}
