/*
 * Extends JUnit 3's TestCase with static assertions that compare arrays element by element after
 * checking their lengths, compare doubles by relative difference, and check a 2D array for
 * symmetry. testAssertionsEnabled is a public test method, so each subclass runs it along with its
 * own tests.
 */
package inf.junit;

import junit.framework.AssertionFailedError;
import junit.framework.TestCase;

/**
 * Some testing helpers.
 */
public class ExtTestCase extends TestCase {
    public ExtTestCase() {
    }

    public ExtTestCase(String name) {
        super(name);
    }

    /**
     * With assertions on, assert false throws an AssertionError that the catch absorbs; with them
     * off, execution goes on to assertTrue(false).
     */
    public void testAssertionsEnabled() {
        try {
            assert false;
            assertTrue("Assertions must be enabled for this test", false);
        } catch (AssertionError e) {
        }
    }

    public static void assertEquals(boolean[] expected, boolean[] actual) {
        // Checking the length first reports a mismatch as a failed length assertion instead of an
        // index exception.
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], actual[i]);
        }
    }

    public static void assertEquals(final double[] expected, final double[] actual, final double delta) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], actual[i], delta);
        }
    }

    /**
     * Row lengths are compared one by one, so jagged arrays are allowed as long as both have the
     * same shape.
     */
    protected static void assertEquals(final double[][] expected, final double[][] actual, final double delta) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i].length, actual[i].length);
            for (int j = 0; j < expected[i].length; ++j) {
                assertEquals(expected[i][j], actual[i][j], delta);
            }
        }
    }

    public static void assertEquals(final int[] expected, final int[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], actual[i]);
        }
    }

    protected static void assertEquals(final int[][] expected, final int[][] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i].length, actual[i].length);
            for (int j = 0; j < expected[i].length; ++j) {
                assertEquals(expected[i][j], actual[i][j]);
            }
        }
    }

    public static void assertEquals(String[] expected, String[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], actual[i]);
        }
    }

    // Assert equality of two arrays, ignoring the length.
    public static void assertEqualsIgnoreLength(final double[] expected, final double[] actual, final double delta) {
        // Only the common prefix is compared; if either array is empty, nothing is checked and the
        // assertion passes.
        for (int i = 0; i < Math.min(expected.length, actual.length); ++i) {
            assertEquals(expected[i], actual[i], delta);
        }
    }

    public static void assertEqualsRelative(final double expected, final double actual, final double relTol) {
        // Equal values return here first, including two zeros or two equal infinities, which would
        // otherwise give 0/0 or infinity/infinity, both NaN.
        if (expected == actual) {
            return;
        }

        final double diff = Math.abs(expected - actual);
        // Example: expected 100 and actual 101 give diff 1 and relDiff 1/101 ≈ 0.0099, which
        // passes for relTol 0.01.
        final double relDiff = diff / Math.max(Math.abs(expected), Math.abs(actual));

        // Written so that a NaN difference, from a NaN or an infinite value, fails too.
        if (!(relDiff <= relTol)) {
            throw new AssertionFailedError("expected:<" + expected + "> but was:<" + actual + ">" + " relative diff: " + relDiff);
        }
    }

    protected static void assertSymm(double[][] a, double eps) {
        // Meant for square arrays: a[j][i] is read for every j < a[i].length, so a non-square
        // array may throw an index exception; each pair is checked twice.
        for (int i=0; i < a.length; ++i) {
            for (int j=0; j < a[i].length; ++j) {
                assertEquals(a[i][j], a[j][i], eps);
            }
        }
    }

    public static void assertEquals(Class[] expected, Class[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i) {
            // Class objects are compared by identity, not by equals.
            assertSame(expected[i], actual[i]);
        }
    }
}
