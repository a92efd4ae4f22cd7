/*
 * Small string helpers.
 */
package com.ellarel.rapidwright.util;

public class StringTools {

    /**
     * Removes one pair of double quotes around a string, e.g. "\"top.edf\"" becomes "top.edf".
     * A string that does not both start and end with a quote is returned unchanged.
     */
    public static String removeOuterQuotes(String str) {
        if (str.length() >= 2 && str.charAt(0) == '"' && str.charAt(str.length() - 1) == '"') {
            return str.substring(1, str.length() - 1);
        }
        return str;
    }
}
