/*
 * Appends both strings to the caller's builder, so anything already in it stays at the front of
 * the result.
 */
package com.caldevia.translate;

/**
 * 字符串拼接
 */
public final class TextConcat {

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
