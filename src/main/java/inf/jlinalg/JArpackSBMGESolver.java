package inf.jlinalg;

import inf.jarpack.IntHolder;
import inf.jarpack.JArpack;
import inf.jarpack.JArpackCheck;

/**
 * 
 * Solves the Generalized EigenvalueSolver problem
 */
public class JArpackSBMGESolver implements GESolver {

	/**
	 * Index of the iparam_ array for the maximum number of iterations
	 */
	private static final int IPARAM_IDX_MAXITR = 2;

	/**
	 * Index of the iparam_ array for the mode of computation
	 */
	private static final int IPARAM_IDX_MODE = 6;

	/**
	 * Index of the iparam_ array for the number of converged eigenvalues
	 */
	private static final int IPARAM_IDX_NCONV = 4;

	/* Which eigenvalues to compute */

	/**
	 * Compute the largest magnitude eigenvalue
	 * 
	 * @see #getWhich
	 * @see #setWhich
	 */
	public static final String WHICH_LARGEST_MAGNITUDE = "LM";

	/**
	 * Compute the smallest magnitude eigenvalue
	 * 
	 * @see #getWhich
	 * @see #setWhich
	 */
	public static final String WHICH_SMALLEST_MAGNITUDE = "SM";

	/**
	 * Mode 2 only works with positive definite matrices.
	 */
	public static final int MODE_STANDARD = 2;

	/**
	 * Default mode. Will compute interior eigenvalues symmetric generalized
	 * eigenvalue problem. <br>
	 * OP(x) = (A - σM)-1M x = ν x <br>
	 * B = M Mat x = ν (M - σK) x, if sigma is not null, otherwise Mat x = λ M x
	 */
	public static final int MODE_SHIFT_AND_INVERT = 3;

	/**
	 * calc the largest <br>
	 * OP(x) = (K-σM)-1 K x = ν x <br>
	 * B = M Mat x = ν (K - σM) x
	 */
	public static final int MODE_BUCKLING = 4;

	/**
	 * <br>
	 * OP = (A - σ B)-1(A + σ B) and B = B. Shift-and-invert mode based on the
	 * Cayley transform.
	 */
	public static final int MODE_CALEY_TRANSFORMED = 5;

	/**
	 * Default mode of solver.
	 */
	public static final int MODE_DEFAULT = MODE_SHIFT_AND_INVERT;

	private SymmetricBandMatrixInfo aInfo_ = new SymmetricBandMatrixInfo(SymmetricMatrixInfo.WRITE_MODE_BOTH_TRIANGLES);

	private SymmetricBandMatrixInfo mInfo_ = new SymmetricBandMatrixInfo(SymmetricMatrixInfo.WRITE_MODE_BOTH_TRIANGLES);

	/**
	 * If true calculate Ritz vectors otherwise only Ritz values. Always true
	 */
	private final boolean rvec_ = true;

	/**
	 * Always A for all eigenvectors
	 */
	private final String howmny_ = "A";

	/**
	 * Select array determines which eigenvectors are computed if only some are
	 * wanted. Currently it's all.
	 */
	private boolean[] select_;

	/**
	 * Eigenvalues. Dimension nev
	 */
	private ArrayVector d_ = new ArrayVector();

	/**
	 * Eigenvectors. <br>
	 * Dimension n*nev
	 */
	private Array1DMatrix z_ = Array1DMatrix.create(Array1DMatrix.ORDERING_COLUMN_MAJOR);

	/**
	 * Leading dimension of the eigenvector array z_ == n_
	 */
	private int ldz_;

	/**
	 * Use the shift and invert parameter For details see the ARPACK.
	 */
	private double sigma_ = 0.0;

	/**
	 * The order of the matrices K and M as well as the length of all vectors.
	 */
	private int n_;

	/**
	 * Matrix A. Band matrix containing the lower and upper diagonals.
	 * See blas/lapack band storage format.
	 */
	private BandMatrix amat_ = new BandMatrix();

	/**
	 * Matrix M. Band matrix containing the lower and upper diagonals.
	 * See blas/lapack band storage format.
	 */
	private BandMatrix mmat_ = new BandMatrix();

	/**
	 * Leading dimension of the <b>a_</b> and <b>rfac_</b> arrays.
	 */
	private int lda_;

	/**
	 * Work array of dimension lda_ * n_ used by the solver for the band
	 * factorization.
	 */
	private double[] rfac_;

	/**
	 * Number of rows below diagonal. For a symetric band matrix it's the mirror
	 * of ku_.
	 */
	private int kl_;

	/**
	 * The number of rows above the diagonal. For a symetric band matrix it's
	 * the mirror of kl_.
	 */
	private int ku_;

	/**
	 * Which eigenvalues to seek.
	 */
	private String which_ = WHICH_LARGEST_MAGNITUDE;

	/**
	 * If bmat_ = 'I', then identity matrix. If bmat_ = 'G', then generalized
	 * eigenvalue problem.
	 */
	private final String bmat_ = "G";

	/**
	 * Number of eigenvalues desired
	 */
	private int nev_ = 5;

	/**
	 * Stopping tolerance of the solver. See ARPACK documentation.
	 */
	private double tol_ = 0.0;

	/**
	 * Stores the residual vector on input. On exit stores the residual vector
	 * which is B-orthogonal to the orthonormal set of vectors v_.
	 */
	private double[] resid_;

	/**
	 * Dimension of the Arnoldi factorization Should be two times number of
	 * eigenvalues.
	 */
	private int ncv_;

	/**
	 * One Dimensional array to store the n by ncv_ matrix v_ Orthonormal basis
	 * vectors (the Arnoldi vectors v of length n)
	 */
	private double[] v_;

	/**
	 * The first dimension of the array v_ == n_
	 */
	private int ldv_;

	/**
	 * Integer array used for input and output.
	 */
	private int[] iparam_ = new int[11];

	/**
	 * Work vector for matrix vector products
	 */
	private double[] workd_;

	/**
	 * Private work array.
	 */
	private double[] workl_;

	/**
	 * Dimension of workl_
	 */
	private int lworkl_;

	/**
	 * Integer work array.
	 */
	private int[] iwork_;

	/**
	 * Code returned by solver.
	 */
	private IntHolder info_ = new IntHolder(0);

	/**
	 * Mode of computation to solve symmetric generalized eigenvalue problem.
	 * Use the shift and invert parameter For details see the ARPACK.
	 */
	private int mode_ = MODE_DEFAULT;

	private int maxitr_ = 300;

	private boolean initialized_ = false;

	private boolean check_ = false;

	public JArpackSBMGESolver() {
	}

	/**
	 * Setters call this, so they throw once initialize() has run and work again only after solve()
	 * clears the flag.
	 */
	private void checkInitialized() {
		if (initialized_)
			throw new Error();
	}

	/**
	 * Returns the A matrix. It can be copied into the matrix using the addition
	 * operator after initialization.
	 */
	public IMatrix getA() {
		return amat_;
	}

	public QuadraticMatrixInfo getAInfo() {
		return aInfo_;
	}

	/**
	 * Returns the M matrix. It can be copied into the matrix using the addition
	 * operator after initialization.
	 */
	public IMatrix getB() {
		return mmat_;
	}

	public QuadraticMatrixInfo getBInfo() {
		return mInfo_;
	}

	/**
	 * get Eigenvalues of the solver
	 */
	public IVectorReadOnly getEigenvalues() {
		return d_;
	}

	public IMatrixReadOnly getEigenvectors() {
		return z_;
	}

	/**
	 * Returns the mode which the solver is using.
	 * 
	 * @return the mode.
	 * @see #setMode
	 */
	public int getMode() {
		return mode_;
	}

	/**
	 * Initializes the object. Has to be called after the problem size is
	 * defined and before the solve method is called.
	 */
	public void initialize() {
		// A and M share n_, lda_, kl_ and ku_, so their sizes and bandwidths must match before
		// anything is derived from A's info.
		check();

		n_ = aInfo_.getSize();
		// The bandwidth counts the diagonal plus both sides, so bandwidth 5 gives kl_ = ku_ = 2.
		kl_ = ku_ = (aInfo_.getBandwidth() - 1) / 2;

		ldz_ = n_;
		ldv_ = n_;

		// The extra kl_ rows give a banded LU factorization room for fill-in. For kl_ = ku_ = 2
		// this is 7 rows per column.
		lda_ = 2 * kl_ + ku_ + 1;

		// these are guessed sizes

		ncv_ = 2 * nev_;

		// These parameters are copied from the current mode_ and maxitr_ values on every
		// initialize().
		iparam_[IPARAM_IDX_MODE] = mode_;

		iparam_[IPARAM_IDX_MAXITR] = maxitr_;

		info_.value = 0;

		// The Arnoldi basis cannot be wider than the problem, so ncv_ is capped at n_.
		if (ncv_ > n_)
			ncv_ = n_;

		// For ncv_ = 10 this is 100 + 80 = 180 doubles.
		lworkl_ = ncv_ * ncv_ + 8 * ncv_;

		// This keeps ncv_ - nev_ >= 2, which the solver requires (see info -3). For n = 6 and nev
		// = 5, ncv_ is capped to 6 and nev_ drops to 4. The reduced value is kept, so getNev() and
		// later calls see it.
		if (nev_ > ncv_ - 2)
			nev_ = ncv_ - 2;

		d_.setSize(nev_);
		z_.setSize(n_, nev_);

		// Fresh zeroed storage replaces any earlier contents. A and M must therefore be assembled
		// after this call, and again before every solve.
		amat_.values_ = new double[lda_ * n_];
		mmat_.values_ = new double[lda_ * n_];

		select_ = new boolean[ncv_];
		resid_ = new double[n_];
		v_ = new double[n_ * ncv_];
		workd_ = new double[3 * n_];
		rfac_ = new double[lda_ * n_];
		workl_ = new double[lworkl_];
		iwork_ = new int[n_];

		// From here on, setters throw until solve() runs.
		initialized_ = true;
	}

	private void check() {
		int n1 = aInfo_.getSize();
		int n2 = mInfo_.getSize();
		int kl1 = aInfo_.getBandwidth();
		int kl2 = mInfo_.getBandwidth();

		if (n1 != n2) {
			throw new IllegalArgumentException(
					"Size of matrices A and B is different " + n1 + " != "
							+ n2);
		}

		if (kl1 != kl2) {
			throw new IllegalArgumentException(
					"Bandwidth of matrices A and B is different " + kl1
							+ " != " + kl2);
		}

		if (WHICH_SMALLEST_MAGNITUDE.equals(which_) && mode_ != MODE_STANDARD) {
			throw new IllegalArgumentException(
					"'which' = 'SM' is only allowed in standard mode");
		}
	}

	/**
	 * @param mode
	 */
	public void setMode(int mode) {
		checkInitialized();

		// Only modes 2 to 5 are accepted.
		if (mode != MODE_STANDARD && mode != MODE_BUCKLING
				&& mode != MODE_SHIFT_AND_INVERT && mode != MODE_CALEY_TRANSFORMED)
			throw new IllegalArgumentException("Illegal mode");
		mode_ = mode;
	}

	/**
	 * Get number of converged eigenvalues
	 */
	public int getNConv() {
		// This is only meaningful after solve() has filled iparam_.
		return iparam_[IPARAM_IDX_NCONV];
	}

	/**
	 * Gets the requested number of eigenvalues
	 */
	public int getNev() {
		return nev_;
	}

	/**
	 * Returns the shift that is applied to the matrix with mode = 3 == shift
	 * and invert mode. If mode is not shift and invert, this parameter is of no
	 * significance
	 * 
	 * @return the sigma value
	 * @see #setSigma
	 */
	public double getSigma() {
		return sigma_;
	}

	/**
	 * Returns which eigenvalues will be extracted.
	 * 
	 * @return which eigenvalues will be extracted
	 * @see #WHICH_LARGEST_MAGNITUDE
	 * @see #WHICH_SMALLEST_MAGNITUDE
	 * @see #setWhich
	 */
	public String getWhich() {
		return which_;
	}

	/**
	 * Sets the amount of eigenvalues to be searched for.
	 * 
	 * @param nev
	 *            the new number of eigenvalues to search
	 * @see #getNev
	 */
	public void setNev(int nev) {
		checkInitialized();

		if (nev < 1)
			throw new IllegalArgumentException(
					"Number of modes must be at least one " + nev);
		nev_ = nev;
	}

	/**
	 * Sets the shift that is applied to the matrix.
	 * 
	 * @see #getSigma
	 */
	public void setSigma(double sigma) {
		checkInitialized();

		sigma_ = sigma;
	}

	/**
	 * Set new value for which
	 * 
	 * @param which
	 * @throws IllegalArgumentException
	 *             if parameter is not allowed.
	 * @see #WHICH_SMALLEST_MAGNITUDE
	 * @see #WHICH_LARGEST_MAGNITUDE
	 * @see #getWhich
	 */
	public void setWhich(String which) {
		checkInitialized();

		if (!WHICH_LARGEST_MAGNITUDE.equals(which)
				&& !WHICH_SMALLEST_MAGNITUDE.equals(which))
			throw new IllegalArgumentException("Illegal value for which");
		which_ = which;
	}

	/**
	 * Solve eigenvalue problem
	 */
	public void solve() throws SolveFailedException {
		if (!initialized_) {
			throw new Error("Solver not initialized");
		}
		// Every solve needs a new initialize(), even if this call throws below. Initializing again
		// also zeroes A and M.
		initialized_ = false;
		// The checking variant also writes diagnostics to System.out.
		if (check_) {
			JArpackCheck.dsbandCheck(rvec_, howmny_, select_, d_.getValues(),
					z_.getValues(), ldz_, sigma_, n_, amat_.values_, mmat_.values_,
					lda_, rfac_, kl_, ku_, which_, bmat_, nev_, tol_,
					resid_, ncv_, v_, ldv_, iparam_, workd_, workl_, lworkl_,
					iwork_, info_, System.out);
		} else {
			// Eigenvalues and eigenvectors are written straight into the arrays backing d_ and z_.
			// iparam_ and info_ are updated in place.
			JArpack.dsband(rvec_, howmny_, select_, d_.getValues(),
					z_.getValues(), ldz_, sigma_, n_, amat_.values_, mmat_.values_,
					lda_, rfac_, kl_, ku_, which_, bmat_, nev_, tol_,
					resid_, ncv_, v_, ldv_, iparam_, workd_, workl_, lworkl_,
					iwork_, info_);
		}

		// Positive codes are warnings and negative codes are input or internal errors. Each known
		// code becomes its own exception message.
		if (info_.value == 1) {
			throw new SolveFailedException(
					"Maximum number of iterations taken");
		}

		if (info_.value == 3) {
			throw new SolveFailedException(
					"No shifts could be applied during a cycle of the implicitly restarted Arnoldi iteration");
		}

		if (info_.value == -1) {
			/* Errors */
			throw new SolveFailedException("n must be positive");
		}

		if (info_.value == -2) {
			throw new SolveFailedException("nev must be positive");
		}

		if (info_.value == -3) {
			throw new SolveFailedException(
					"ncv-nev >= 2 and less than or equal to n");
		}

		if (info_.value == -4) {
			throw new SolveFailedException(
					"The maximum number of Arnoldi update iterations allowed must be greater than zero.");
		}

		if (info_.value == -5) {
			throw new SolveFailedException(
					"WHICH must be one of 'LM', 'SM', 'LR', 'SR', 'LI', 'SI'");
		}

		if (info_.value == -6) {
			throw new SolveFailedException("BMAT must be one of 'I' or 'G'");
		}

		if (info_.value == -7) {
			throw new SolveFailedException(
					"Length of private work WORKL array is not sufficient");
		}

		if (info_.value == -8) {
			throw new SolveFailedException(
					" Error return from trid. eigenvalue calculation informational error from LAPACK routine dsteqr");
		}

		if (info_.value == -9) {
			throw new SolveFailedException("Starting vector is zero");
		}

		if (info_.value == -10) {
			throw new SolveFailedException("IPARAM(6) must be 1,2,3,4,5");
		}

		if (info_.value == -11) {
			throw new SolveFailedException(
					"IPARAM(6) = 1 and BMAT = 'G' are incompatible");
		}

		if (info_.value == -12) {
			throw new SolveFailedException(
					"nev and which = 'BE' are incompatible");
		}

		if (info_.value == -13) {
			throw new SolveFailedException("howmny must be one of 'A' or 'P'");
		}

		if (info_.value == -14) {
			throw new SolveFailedException(
					"Dsaupd did not find any eigenvalues to sufficient  accuracy");
		}

		if (info_.value == -9999) {
			throw new SolveFailedException(
					"Could not build an Arnoldi factorization IPARAM(4) returns the size of the current  Arnoldi factorization");
		}

		// This runs before the generic check, so a listed-free nonzero code with too few converged
		// values reports this message instead.
		if (getNConv() < getNev()) {
			// the solver may return without all requested eigenvalues
			// having converged
			throw new SolveFailedException(
					"Fewer eigenvalues than desired have converged");
		}

		if (info_.value != 0) {
			throw new SolveFailedException("An unknown error occured");
		}
	}

	/**
	 * Uses column-major LAPACK band storage with lda_ rows per column. The diagonal sits at row
	 * kl_ + ku_, and the first kl_ rows of each column are left for the factorization.
	 */
	private class BandMatrix implements IMatrix {

		private double[] values_;

		public void add(int row, int col, double value) {
			values_[idx(row, col)] += value;
		}

		private int idx(int row, int col) {
			// Writes outside the band are checked only when assertions are enabled.
			assert (row - col <= kl_);
			assert (col - row <= ku_);
			// With kl_ = ku_ = 2 and lda_ = 7, entry (3,3) maps to 4 + 0 + 21 = 25, and entry
			// (4,3) maps to 26.
			return kl_ + ku_ + row - col + col * lda_;
		}

		public void set(int row, int col, double value) {
			values_[idx(row, col)] = value;
		}

		public Object clone() {
			throw new Error();
		}

		public void assign(IMatrixReadOnly matrix) {
			throw new Error();
		}

		public double get(int row, int col) {
			assert (row < n_);
			assert (col < n_);
			// Entries outside the band are implicitly zero and are not stored.
			if (row - col > kl_) {
				return 0;
			}
			if (col - row > ku_) {
				return 0;
			}
			return values_[idx(row, col)];
		}

		public int getColumnCount() {
			// This is 0 until initialize() sets n_.
			return n_;
		}

		public int getRowCount() {
			return n_;
		}

	}

	/**
	 * Sets whether JArpackCheck class is used for doing the error and parameter
	 * checks, or whether only JArpack is used for processing. The default value
	 * is false.
	 * 
	 * @param check
	 *            if true, then use JArpackCheck. Otherwise use only JArpack.
	 */
	public void setCheck(boolean check) {
		check_ = check;
	}

	static {
		try {
			// A missing native library does not stop this class from loading.
			System.loadLibrary("jarpack");
		} catch (UnsatisfiedLinkError e) {
			// keep going without the native library
		}
	}

}
