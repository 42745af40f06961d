/*
 * Tests whether a value is a NetworkInfo, counting null as a match as well, and returns the answer
 * boxed as a Boolean.
 */
package com.caldevia.translate;

import android.net.NetworkInfo;

public final class NetworkInfoPredicate implements CacheExecutor.Predicate2<Object, Boolean> {
    @Override
    public final Boolean apply(Object obj) {
        return Boolean.valueOf((obj instanceof NetworkInfo) || obj == null);
    }
}
