package inf.common.util;

import java.util.LinkedList;
import java.util.List;

public class ClassUtilities {

    /**
     * Returns true if an element in classes is assignable from c.
     * @param c must not be null
     * @param classes may be null
     */
    public static boolean containsAssignableFrom(Class[] classes, Class c) {
        if (classes == null) {
            return false;
        }
        for (int i=0; i<classes.length; i++) {
            // A null element in classes throws NullPointerException. An empty array gives false,
            // as a null one does.
            if (classes[i].isAssignableFrom(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the elements of @param set for which some element of @param filter
     * are assignable-from the element of @param set.
     */    
    public static Class[] filterAssignable(Class[] filter, Class[] set) {
        List filtered = new LinkedList();
        for (int i=0; i<set.length; i++) {
            // A null filter matches nothing, so the result is empty. set itself must not be null.
            if (containsAssignableFrom(filter, set[i])) {
                filtered.add(set[i]);
            }
        }
        return (Class[])filtered.toArray(new Class[filtered.size()]);
    }

    /**
     * Returns true if array set contains a class that is assignable to c.
     */    
    public static boolean isAssignableFromAnyOf(Class c, Class[] set) {
        for (int i=0; i<set.length; i++) {
            // This is the reverse of containsAssignableFrom: here c is the supertype. For example,
            // Number with {String, Integer} gives true.
            if (c.isAssignableFrom(set[i])) {
                return true;
            }
        }
        return false;
    }
}
