/*
 * Keeps one process-wide, priority-sorted list of cache entries, each wrapping an interceptor
 * given to addInterceptor. An addition takes the shared write lock, appends a new entry and
 * re-sorts the list by priority. The static initializer builds the lock pair and stores only its
 * write half.
 */
package com.caldevia.translate;

import anetwork.channel.cache.Cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CacheRegistry {
    public static ArrayList interceptors = new ArrayList<>();
    public static final ReentrantReadWriteLock.WriteLock writeLock;

    public static void addInterceptor(anet.channel.b.a_2 interceptor, CachePolicy cache) {
        ReentrantReadWriteLock.WriteLock lock = writeLock;

        // The unlock sits in finally, so the lock is released even if the add or the sort throws.
        try {
            lock.lock();
            interceptors.add(new CacheEntry(interceptor));
            // Every entry gets priority 1, and Collections.sort is stable, so equal entries stay
            // in the order they were added.
            Collections.sort(interceptors);
        } finally {
            writeLock.unlock();
        }

    }

    static {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        writeLock = lock.writeLock();
    }

    public static final class CacheEntry implements Comparable {
        public final Cache cache;
        public final int priority;

        public CacheEntry(anet.channel.b.a_2 interceptor) {
            this.cache = interceptor;
            this.priority = 1;
        }

        /**
         * Orders ascending by priority through subtraction. Two entries of priority 1 give 0.
         */
        @Override
        public final int compareTo(Object other) {
            CacheEntry cacheEntry = (CacheEntry) other;
            return this.priority - cacheEntry.priority;
        }
    }
}
