/*
 * Accepts a value exactly when it is a String or null, and returns the answer boxed as a Boolean.
 */
package com.caldevia.translate;

public final class StringOrNullPredicate implements CacheExecutor.Predicate2<Object, Boolean> {
    @Override
    public final Boolean apply(Object value) {
        return value instanceof String || value == null;
    }
}
