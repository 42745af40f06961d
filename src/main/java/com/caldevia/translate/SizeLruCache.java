/*
 * Synchronized cache that evicts the least recently accessed entries once the summed size of
 * stored values exceeds maxSize. Each value's size comes from getSize, which defaults to 1, so by
 * default the limit counts entries. onItemEvicted is called for values that are dropped, rejected,
 * or replaced by a different value.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLruCache<T, Y> {
    /**
     * Access order true makes each get and put move the key to the end, so iteration starts at the
     * least recently used entry.
     */
    public final LinkedHashMap cache = new LinkedHashMap(100, 0.75F, true);
    public long currentSize;
    public long maxSize;

    public SizeLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    @Nullable
    public final synchronized Y get(@NonNull T key) {
        SizedEntry item = (SizedEntry) this.cache.get(key);
        return item != null ? (Y) item.value : null;
    }

    @Nullable
    public final synchronized Y put(@NonNull T key, @Nullable Y value) {
        int itemSize = this.getSize(value);
        // A value as large as the limit is never stored; it goes straight to onItemEvicted and any
        // old entry under the key is kept. With the default size 1 and maxSize 1, no put is ever
        // stored.
        if ((long) itemSize >= this.maxSize) {
            this.onItemEvicted(key, value);
            return null;
        } else {
            if (value != null) {
                this.currentSize += (long) itemSize;
            }

            SizedEntry oldEntry = (SizedEntry) this.cache.put(key, value == null ? null : new SizedEntry(itemSize, value));
            if (oldEntry != null) {
                this.currentSize -= (long) oldEntry.size;
                if (!oldEntry.value.equals(value)) {
                    this.onItemEvicted(key, (Y) oldEntry.value);
                }
            }

            this.trimToSize(this.maxSize);
            return oldEntry != null ? (Y) oldEntry.value : null;
        }
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }

    public final synchronized void trimToSize(long size) {
        while (this.currentSize > size) {
            Iterator keys = this.cache.entrySet().iterator();
            Map.Entry entry = (Map.Entry) keys.next();
            SizedEntry evicted = (SizedEntry) entry.getValue();
            this.currentSize -= (long) evicted.size;
            T key = (T)entry.getKey();
            keys.remove();
            this.onItemEvicted(key, (Y) evicted.value);
        }
    }

    /**
     * Keeps the size computed at insertion, so removal subtracts exactly what was added.
     */
    public static final class SizedEntry<Y> {
        public final Y value;
        public final int size;

        public SizedEntry(int size, Object value) {
            this.value = (Y) value;
            this.size = size;
        }
    }
}
