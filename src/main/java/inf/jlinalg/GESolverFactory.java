/*
 * Turns integer solver codes into new GESolver instances. The default lookup, the name lookup and
 * direct requests all go through createSolver, so each call builds a fresh solver and no instance
 * is shared. Codes other than the two constants raise an Error rather than returning null.
 */
package inf.jlinalg;

import inf.util.Strings;

/**
 * This factory is able to create GESolver instances.
 */
public class GESolverFactory
{
    //**************************************************************************
    // Public Static Interface
    //**************************************************************************

    public static GESolver createDefaultSolver () {
        // DEFAULT_SOLVER is SYMMETRIC_GENERAL, so this yields a new SymmetricGeneralGESolver.
        return createSolver (getDefaultSolver ());
    }

    public static GESolver createSolver (int solverType) {
        if (solverType == SYMMETRIC_GENERAL) {
            return new SymmetricGeneralGESolver ();
        } else if (solverType == ARPACK_SYMMETRIC_BAND_MATRIX) {
            return new JArpackSBMGESolver ();
        } else {
            // Any other code, for example 2, ends here.
            throw new Error ("Solver not available");
        }
    }

    public static int[] getAvailableSolvers () {
        // The static array itself is returned, so a caller that writes into it changes what later
        // calls see.
        return AVAILABLE_SOLVERS;
    }
    
    public static int getDefaultSolver () {
        return DEFAULT_SOLVER;
    }

    public static String getSolverName (int solverType) {
        // A whole solver is built just to read its class, and an unknown code throws here too.
        GESolver solver = createSolver (solverType);
        return Strings.stripPackage (solver.getClass().getName());
    }
    
    //**************************************************************************
    // Static Constants
    //**************************************************************************

    /** SymmetricGeneralGESolver */
    public static final int SYMMETRIC_GENERAL = 0;

    /** JArpackSBMGESolver */
    public static final int ARPACK_SYMMETRIC_BAND_MATRIX = 1;


    //**************************************************************************
    // Private Static Members
    //**************************************************************************

    private static final int[] AVAILABLE_SOLVERS =
    new int[] {SYMMETRIC_GENERAL, ARPACK_SYMMETRIC_BAND_MATRIX};
    private static final int DEFAULT_SOLVER = SYMMETRIC_GENERAL;
}
