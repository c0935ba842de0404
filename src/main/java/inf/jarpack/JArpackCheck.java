package inf.jarpack;

import inf.common.util.MMFormat;

import java.io.PrintStream;

/** This is a very rudimentary checker of arpack function parameters. All
* parameters are first printed to the given stream. Then only array lengths
* and a few parameter values are checked. If the relevant conditions are not
* met, a java.lang.IllegalArgumentException with a descriptive message is
* thrown. Otherwise the parameters are passed on to ARPACK.
* The purpose of calling the check functions is to catch common user errors
* before they end up as crashes inside ARPACK. */
public class JArpackCheck
{

  /**
   * Throws when len is below expected. lbl is the formula text shown in the message, next to its
   * value.
   */
  private static void checkArrayLength(String name, String lbl, int len, 
				       int expected)
  {
      if (len < expected)
      {
	  throw new IllegalArgumentException("Array " + name 
		 + " is too short (" + len + " < " + lbl + " = " + expected 
					     + ")");
      }
  }

 /**
  * Same lower-bound test as checkArrayLength, for scalar parameters.
  */
 private static void checkInt(String name, String lbl, int value, int expected)
  {
      if (value < expected)
      {
	  throw new IllegalArgumentException( "Paramter " + name 
		 + " is too small (" + value + " < " + lbl + " = " + expected 
					     +  ")");
      }
  }

  /**
   * Prints every argument to msg before any check, so a rejected call still leaves a full
   * parameter dump. Only the bounds below are checked. The lengths of select, rfac, resid, workd,
   * workl and iwork, and the value of ldz, are never checked.
   */
  public static void dsbandCheck(boolean rvec, String howmny,
        boolean[] select, double[] d, 
        double[] z, int ldz, double sigma, int n, 
        double[] ab, double[] mb, int lda, double[] rfac, int kl, int ku,
        String which, String bmat, int nev, double tol, 
        double[] resid, int ncv, double[] v, int ldv, int iparam[], 
        double[] workd, double[] workl, int lworkl, int[] iwork,  
        IntHolder info,
        PrintStream msg)
  {
      msg.println("rvec   = " + rvec);
      msg.println("howmny = " + howmny);
      msg.println("select = " + MMFormat.format(select));
      msg.println("d      = " + MMFormat.format(d));
      msg.println("z      = " + MMFormat.format(z));
      msg.println("ldz    = " + ldz);
      msg.println("sigma  = " + sigma);
      msg.println("n      = " + n);
      msg.println("ab     = " + MMFormat.format(ab));
      msg.println("mb     = " + MMFormat.format(mb));
      msg.println("lda    = " + lda);
      msg.println("rfac   = " + MMFormat.format(rfac));
      msg.println("kl     = " + kl);
      msg.println("ku     = " + ku);
      msg.println("which  = " + which);
      msg.println("bmat   = " + bmat);
      msg.println("nev    = " + nev);
      msg.println("tol    = " + tol);
      msg.println("resid  = " + MMFormat.format(resid));
      msg.println("ncv    = " + ncv);
      msg.println("v      = " + MMFormat.format(v));
      msg.println("ldv    = " + ldv);
      msg.println("iparam = " + MMFormat.format(iparam));
      msg.println("workd  = " + MMFormat.format(workd));
      msg.println("workl  = " + MMFormat.format(workl));
      msg.println("lworkl = " + lworkl);
      msg.println("iwork  = " + MMFormat.format(iwork));
      msg.println("info   = " + info.value);

      // check simple integer constraints
      checkInt("kl", "0", kl, 0);
      checkInt("ku", "0", ku, 0);
      // Band storage needs 2*kl+ku+1 rows per column. For example, kl=ku=1 gives lda=4.
      checkInt("lda","2*kl+ku+1", lda, 2*kl+ku+1);
      checkInt("ldv","n", ldv, n);

      // check array lengths
      checkArrayLength("d","nev",d.length, nev);
      // z is length-checked only when howmny is exactly "A". Any other string, including "a",
      // skips the check.
      if (howmny.equals("A"))
      {
	  checkArrayLength("z","n*nev",z.length, n*nev);
      }
      // ab and mb are lda-by-n band arrays stored column after column.
      checkArrayLength("ab", "lda*n", ab.length, lda*n);
      checkArrayLength("mb", "lda*n", mb.length, lda*n);
      // v holds ncv vectors of length n each.
      checkArrayLength("v", "n*ncv", v.length, n*ncv);
      checkArrayLength("iparam", "11", iparam.length, 11);
      
      // finally call the solver
      JArpack.dsband(rvec, howmny, select, d, 
	   z, ldz, sigma, n, ab, mb, lda, rfac, kl, ku, 
           which, bmat, nev, tol, resid, ncv, v, ldv, iparam, workd,
           workl, lworkl, iwork, info);  
  }

}
