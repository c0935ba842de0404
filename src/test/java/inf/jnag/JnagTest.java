package inf.jnag;

import inf.common.timer.Clock;
import inf.jnag.enums.MatrixTranspose;
import inf.jnag.enums.Order;
import inf.jnag.enums.Uplo;
import inf.junit.ExtTestCase;

public class JnagTest extends ExtTestCase {

    static {
        System.loadLibrary("jnag");
    }

    public void testClock() {
        long before = System.currentTimeMillis();
        long t = Clock.getInstance().currentTimeMillis();
        assertTrue(t >= before && t <= System.currentTimeMillis());
        // the first anonymous Clock is the one on A00
        assertEquals("inf.common.timer.Clock$1", Clock.getInstance().getClass().getName());
        assertTrue(Math.abs(A00.currentTimeMillis() - System.currentTimeMillis()) < 1000);
    }

    public void testYac() {
        // row major: C = 2 A' B + C
        double[] a = {1, 2, 3, 4}, b = {1, 1, 0, 1}, c = {1, 0, 0, 1};
        F06.yac(Order.ROW_MAJOR, MatrixTranspose.TRANSPOSE, 2, 2, 2, 2, a, 2, b, 2, 1, c, 2);
        // A' = [[1,3],[2,4]], A'B = [[1,4],[2,6]]
        assertEquals(new double[] {3, 8, 4, 13}, c, 0);
        // column major, no transpose: C = A B
        c = new double[4];
        F06.yac(Order.COL_MAJOR, MatrixTranspose.NO_TRANSPOSE, 2, 2, 2, 1, a, 2, b, 2, 0, c, 2);
        // A = [[1,3],[2,4]], B = [[1,0],[1,1]], A B = [[4,3],[6,4]]
        assertEquals(new double[] {4, 6, 3, 4}, c, 0);
    }

    public void testYpc() {
        // column major A = [[1,2],[3,4]]: A A' = [[5,11],[11,25]]; the lower triangle is written
        double[] a = {1, 3, 2, 4}, c = {1, 9, 9, 1};
        F06.ypc(Uplo.LOWER, 2, MatrixTranspose.NO_TRANSPOSE, 2, 1, a, 2, 1, c, 2);
        assertEquals(new double[] {6, 20, 9, 26}, c, 0);
    }

    public void testSkylineBadArgument() {
        int[] fail = {0};
        double[] al = new double[3];
        F01.realCholeskySkyline(2, new double[] {1, 0, 1}, 3, new int[] {2, 1}, al, new double[2], fail);
        assertEquals(19, fail[0]);
        F01.realCholeskySkyline(2, al, 1, new int[] {1, 2}, al, new double[2], fail);
        assertEquals(17, fail[0]);
    }
}
