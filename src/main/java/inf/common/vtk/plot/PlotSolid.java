package inf.common.vtk.plot;

/**
 * Aggregates all common attributes for D -> R^3 plotters.
 * <p>
 * Additionally, this class defines:
 * <li>Generation method {@link #GENERATE_QUADS}, {@link #GENERATE_STRIPS} or {@link #GENERATE_NONE}.
 * </li>
 */
public abstract class PlotSolid extends Plot {
    /**
     * Generation attribute options.
     * <p>
     * <b>This parameter should be set only before allocating data sets;</b>
     * <br>
     * Default is {@link #GENERATE_QUADS}.
     */
    public static final int GENERATE_QUADS = 0;
    public static final int GENERATE_STRIPS = 1;
    /**
     * With GENERATE_NONE the append methods add no cells, leaving topology to the caller.
     */
    public static final int GENERATE_NONE = 2;
    
    /**
     * Quads are generated unless setGenerate is called.
     */
    private int generate_ = GENERATE_QUADS;

    /**
     * Gets the value of the attribute generate used by instances of 
     * subclasses.  This attribute is considered when appending the plot topology.
     * <p>
     * Two different methods area possible for appending plot topology.  Not
     * appending any topology at all, presumably because the user has done it by
     * itself, and generating it, in which case the user should specify one of 
     * the options: GENERATE_QUADS or GENERATE_STRIPS.
     * <p>
     * This parameter should be set to NONE if recalculation of the plot is 
     * expected and the user do not want to reallocate the data arrays.
     * <p>
     * Default is GENERATE_QUADS.
     * 
     * @return int    the {@link #generate_} parameter.
     */
    public int getGenerate() {
        return generate_;
    }

    /**
     * Sets the value of the attribute generate used by instances of subclasses. 
     * <p>
     * This parameter is considered only when appending the plot topology.  See
     * {@link #getGenerate()} for more details. 
     * 
     * @param generate the generate to set
     */
    public void setGenerate(int generate) {
        // Any value outside the three constants is rejected with IllegalArgumentException, and the
        // current setting stays unchanged.
        if (generate != GENERATE_QUADS && 
                generate != GENERATE_STRIPS && 
                generate != GENERATE_NONE) {
            throw new IllegalArgumentException(
                "Illegal value for generate " + generate);
        }
        generate_ = generate;
    }
}
