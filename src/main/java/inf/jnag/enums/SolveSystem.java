package inf.jnag.enums;

/**
 * Constants specifying the system of equations to solve.
 */
public class SolveSystem {
  /**
   * These int constants are inlined at their use sites, so callers must be recompiled after any
   * change.
   */
  public static final int LDLTX   = 1267;
  public static final int LDX     = 1268;
  public static final int DLTX    = 1269;
  public static final int LLTX    = 1270;
  public static final int LX      = 1271;
  public static final int LTX     = 1272;
}
