/*
 * Predicate that answers true for a String or for null, and false for any other object.
 */
package com.caldevia.translate;

public final class NonStringFilter implements CacheExecutor.Predicate2<Object, Boolean> {
    @Override
    public final Boolean apply(Object obj) {
        return Boolean.valueOf(obj instanceof String || obj == null);
    }
}
