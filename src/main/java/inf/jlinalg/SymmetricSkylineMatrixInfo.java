package inf.jlinalg;

/**
 * Matrix information for a symmetric skyline matrix, i.e. a symmetric matrix
 * whose band width varies over the structure.
 */
public class SymmetricSkylineMatrixInfo extends SymmetricMatrixInfo {

    /**
     * null until setProfile is called. The array is stored and returned by reference.
     */
    private int[] profile_;

    public SymmetricSkylineMatrixInfo(final int writeMode) {
        super(writeMode);
    }

    /**
     * @return vector representing the profile of the matrix
     */    
    public int[] getProfile() {
        return profile_;
    }

    public void setProfile(final int[] profile) {
        profile_ = profile;
    }

}
