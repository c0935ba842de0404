/*
 * Cuts a dotted name at its last period: stripExtension keeps what precedes it, stripPackage what
 * follows, and a name without a period comes back unchanged.
 */
package inf.util;

public class Strings {
	
	public static String stripExtension(String string) {
		int periodPosition = string.lastIndexOf('.');
		if (periodPosition == -1)
			return string;
		return string.substring(0, periodPosition);
	}
	
	public static String stripPackage(String string) {
		int period = string.lastIndexOf('.');
		if (period == -1)
			return string;
		return string.substring(period + 1);
	}

	
}
