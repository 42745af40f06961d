package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Pools of reusable objects.
 */
public final class PoolProvider {

    /**
     * Thread-safe pool of exception lists; a released list is emptied first, and acquire makes a
     * new list when the pool is empty.
     */
    public static final class ListPool implements Pools.Pool<List<Throwable>> {
        public final Pools.SynchronizedPool<List<Throwable>> pool;

        public ListPool(int maxPoolSize) {
            this.pool = new Pools.SynchronizedPool<>(maxPoolSize);
        }

        @NonNull
        @Override
        public List<Throwable> acquire() {
            List<Throwable> list = pool.acquire();
            return list != null ? list : new ArrayList<Throwable>();
        }

        @Override
        public boolean release(@NonNull List<Throwable> list) {
            list.clear();
            return pool.release(list);
        }
    }
}
