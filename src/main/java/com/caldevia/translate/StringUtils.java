/*
 * String helpers: a hash and a null-or-empty check.
 */
package com.caldevia.translate;

import java.util.regex.Pattern;

public final class StringUtils {
    static {
        Pattern.compile("([\t\r\n])+");
    }

    /**
     * Gives the same result as String.hashCode, with int overflow wrapping. For "ab" it gives
     * 97*31+98 = 3105, for an empty string 0, and null throws.
     */
    public static int computeJavaHash(String str) {
        if (str.length() > 0) {
            int hash = 0;
            for (char c : str.toCharArray()) {
                hash = (hash * 31) + c;
            }
            return hash;
        }
        return 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
