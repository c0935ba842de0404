/*
 * Hands back double and int arrays, allocating only when the given one is null or too small and
 * otherwise returning that same object, so resizes can reuse storage. lazyNew leaves reused
 * contents as they were, lazyNewZero clears the required region, and the fillWith variant fills
 * it. The two-dimensional checks measure only in[0], so they rely on every row having the same
 * length.
 */
package inf.jlinalg;

/** Functions for creating double and int arrays, reusing given ones
 * when they are large enough
 */
class Arrays {
    /**
     * A longer array comes back unchanged, so callers must track the used length themselves.
     */
    public static double[] lazyNew(int requiredSize, double[] in) {
        if (in == null || in.length < requiredSize) {
            in = new double[requiredSize];
        }
        return in;
    }

    /**
     * Square variant: both dimensions are checked against requiredRowCount.
     */
    public static double[][] lazyNew(int requiredRowCount,
        double[][] in) {
        if (in == null || in.length < requiredRowCount ||
            in[0].length < requiredRowCount) {
            in = new double[requiredRowCount][requiredRowCount];
        }
        return in;
    }

    public static double[][] lazyNew(int requiredRowCount,
        int requiredColumnCount,
        double[][] in) {
        if (in == null || in.length < requiredRowCount ||
            in[0].length < requiredColumnCount) {
            in = new double[requiredRowCount][requiredColumnCount];
        }
        return in;
    }

    /**
     * Fills the first requiredSize entries on both paths, so lazyNew(3, -1, null) gives {-1, -1,
     * -1}.
     */
    public static int[] lazyNew(int requiredSize, int fillWith, int[] in) {
        if (in == null || in.length < requiredSize) {
            in = new int[requiredSize];
        }

        for (int i = 0; i < requiredSize; i++) in[i] = fillWith;
        return in;
    }

    public static int[][] lazyNew(int requiredRowCount,
        int requiredColumnCount,
        int[][] in) {
        if (in == null || in.length < requiredRowCount ||
            in[0].length < requiredColumnCount) {
            in = new int[requiredRowCount][requiredColumnCount];
        }
        return in;
    }

    public static int[] lazyNew(int requiredSize, int[] in) {
        if (in == null || in.length < requiredSize) {
            in = new int[requiredSize];
        }
        return in;
    }

    /**
     * Given an array of length 10 and requiredSize 4, it returns the same array with entries 0 to
     * 3 zeroed and entries 4 to 9 left unchanged.
     */
    public static double[] lazyNewZero(int requiredSize, double[] in) {
        if (in == null || in.length < requiredSize) {
            in = new double[requiredSize];
        } else {
            for (int i = 0; i < requiredSize; i++) in[i] = 0.0;
        }
        return in;
    }

    public static double[][] lazyNewZero(int requiredRowCount,
        double[][] in) {
        if (in == null || in.length < requiredRowCount ||
            in[0].length < requiredRowCount) {
            in = new double[requiredRowCount][requiredRowCount];
        } else {
            for (int row = 0; row < requiredRowCount; row++) {
                for (int column = 0; column < requiredRowCount; column++) {
                    in[row][column] = 0.0;
                }
            }
        }
        return in;
    }

    public static double[][] lazyNewZero(int requiredRowCount,
        int requiredColumnCount,
        double[][] in) {
        // The requiredRowCount > 0 guard skips in[0] when no rows are needed, so an empty array
        // can be reused.
        if (in == null || in.length < requiredRowCount ||
            (requiredRowCount > 0 && in[0].length < requiredColumnCount)) {
            in = new double[requiredRowCount][requiredColumnCount];
        } else {
            for (int row = 0; row < requiredRowCount; row++) {
                for (int column = 0; column < requiredColumnCount; column++) {
                    in[row][column] = 0.0;
                }
            }
        }
        return in;
    }

}
