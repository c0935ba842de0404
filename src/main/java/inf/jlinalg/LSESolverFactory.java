package inf.jlinalg;

import inf.util.Strings;

public class LSESolverFactory {

	/**
	 * the default solver. It is best to refer the solvers via the specific
	 * constant of this class. This makes it possible to exchange solvers should
	 * one choose to do so. Code should not rely on a hidden choice of solver.
	 */
	public static final int DEFAULT_SOLVER = 2;

	/**
	 * solver for general matrices.
	 */
	public static final int GENERAL_MATRIX = 1;

	/**
	 * solver for symmetric positive definite band matrices.
	 */
	public static final int SPD_BAND_MATRIX = 2;

	/**
	 * solver for symmetric positive definite skyline matrices.
	 */
	public static final int SPD_SKYLINE_MATRIX = 3;

	public static ILSESolver createDefaultSolver() {
		return createSolver(DEFAULT_SOLVER);
	}

	public static ILSESolver createSolver(int solver) {
		if (solver == GENERAL_MATRIX) {
			return new GeneralMatrixLSESolver();
		} else if (solver == SPD_BAND_MATRIX) {
			return new SPDBandMatrixLSESolver();
		} else if (solver == SPD_SKYLINE_MATRIX) {
			return new SPDSkylineMatrixLSESolver();
		} else {
			// Ids other than the three constants are rejected.
			throw new Error("Solver not available");
		}
	}

	public static int[] getAvailableSolvers() {
		return new int[] { GENERAL_MATRIX, SPD_BAND_MATRIX, SPD_SKYLINE_MATRIX };
	}

	public static String getSolverName(int solver) {
		// A solver instance is created only to read its class name, so unknown ids throw here too.
		return Strings.stripPackage(createSolver(solver).getClass().getName());
	}

}
