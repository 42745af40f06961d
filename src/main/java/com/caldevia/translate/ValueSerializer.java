package com.caldevia.translate;

/**
 * Turns objects of the classes it supports into JSON values.
 */
public interface ValueSerializer {
    boolean supports(Class<?> type);

    Object serialize(Object value);
}
