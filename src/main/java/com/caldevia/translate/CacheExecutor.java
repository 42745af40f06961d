package com.caldevia.translate;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Values cached by key for a given time. A missing or expired value is loaded in the background
 * and waited for at most the timeout; only values the check accepts are kept.
 */
public final class CacheExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final ConcurrentHashMap<Integer, Entry> cache = new ConcurrentHashMap<>();

    public interface Predicate2<T, R> {
        R apply(T value);
    }

    private static final class Entry {
        final Object value;
        final long loadedAt;

        Entry(Object value, long loadedAt) {
            this.value = value;
            this.loadedAt = loadedAt;
        }
    }

    /**
     * useStale: when loading fails or times out, the last value is returned even if expired.
     * report: failures are reported for the given call.
     */
    @Nullable
    public static <T> T getOrLoad(int key, long maxAge, TimeUnit maxAgeUnit, Predicate2<Object, Boolean> check, Callable<?> loader,
                                  boolean useStale, long timeout, TimeUnit timeoutUnit, @Nullable ActivityState state, boolean report) {
        Entry entry = cache.get(key);
        long now = System.currentTimeMillis();
        if (entry != null && now - entry.loadedAt < maxAgeUnit.toMillis(maxAge)) {
            return (T) entry.value;
        }
        try {
            Future<?> future = executor.submit(loader);
            Object value = future.get(timeout, timeoutUnit);
            if (Boolean.TRUE.equals(check.apply(value))) {
                cache.put(key, new Entry(value, System.currentTimeMillis()));
                return (T) value;
            }
        } catch (Exception e) {
            if (report) {
                ErrorReporter.reportException(state, "biz", "CacheLoad" + key, e);
            }
        }
        return useStale && entry != null ? (T) entry.value : null;
    }
}
