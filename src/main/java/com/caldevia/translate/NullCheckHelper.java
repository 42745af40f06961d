/*
 * Throws a NullPointerException naming the parameter when the value is null; otherwise returns
 * with no effect.
 */
package com.caldevia.translate;

/**
 * 参数非空检查
 */
public final class NullCheckHelper {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
