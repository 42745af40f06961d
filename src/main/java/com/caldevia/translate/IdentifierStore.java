package com.caldevia.translate;

import androidx.annotation.Nullable;

/**
 * One store of device identifiers: single values by key, and one list of values.
 */
public interface IdentifierStore {
    @Nullable
    String getString(String key);

    void putString(String key, @Nullable String value);

    @Nullable
    String[] getStringArray();

    void putStringArray(@Nullable String[] values);

    /**
     * Reads, checks and writes one identifier in a store; merge settles two values found in
     * different stores.
     */
    interface Accessor<T> {
        T read();

        void write(T value);

        boolean isValid(T value);

        boolean isSame(T first, T second);

        T merge(T first, T second, ValueResolver resolver);
    }
}
