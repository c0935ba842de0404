/*
 * Typed getters over Properties: each one looks up the key, throws Error if it is absent and then
 * parses the text. The numeric getters first cut the value at '#' so an inline comment is dropped.
 * The array getters hand the parsing to Util.
 */
package inf.common.util;

import java.util.Properties;

public class Configuration extends Properties {
    public Configuration() {
    }

    public boolean getBoolean(String key) {
        String val = getProperty(key);
        checkKey(key, val);
        // No comment stripping happens here, and Boolean accepts only "true" in any letter case.
        // So "true # on" reads as false, as does any text other than "true".
        return new Boolean(val).booleanValue();
    }

    private void checkKey(String key, String val) throws Error {
        if (val == null) {
            throw new Error("Property "+key+" undefined");
        }
    }

    public int getInt(String key) {
        String val = stripComment(getProperty(key));
        checkKey(key, val);
        return Integer.parseInt(val);
    }

    public double getDouble(String key) {
        String val = stripComment(getProperty(key));
        checkKey(key, val);
        return Double.parseDouble(val);
    }

    public int[] getIntArray(String key) {
        String val = stripComment(getProperty(stripComment(key)));
        checkKey(key, val);
        val = val.trim();
        return Util.parseIntArray(val);
    }

    public double[] getDoubleArray(String key) {
        String val = stripComment(getProperty(stripComment(key)));
        checkKey(key, val);
        val = val.trim();
        return Util.parseDoubleArray(val);
    }

    /**
     * A null value is passed through so that checkKey can report it. Trimming happens only when a
     * '#' is found; for example "5 # retries" becomes "5".
     */
    private String stripComment(String val) {
        String ret = val;
        int idx;
        if ((ret!=null) && ((idx = val.indexOf('#'))!=-1)) {
            ret = val.substring(0, idx).trim();
        }
        return ret;
    }
}
