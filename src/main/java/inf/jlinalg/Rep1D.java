/*
 * Exposes a matrix's values as one flat array plus its count of used entries.
 */
package inf.jlinalg;

interface Rep1D {
  public int getValuesCount();
  
  public double[] getValues();
}
