/*
 * Holds a map from Glide Option keys to values and serves as a cache Key. The digest, equality and
 * hash code all derive from that map, so two instances with equal entries identify the same cached
 * resource.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Option;

// Load options with keyed values
public final class LoadOptions implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDigest(@NonNull final MessageDigest md) {
        // Each Option writes its own value into the digest, visited in the map's index order.
        for (int i = 0; i < this.values.size(); ++i) {
            final Option option = (Option) this.values.keyAt(i);
            final Object value = this.values.valueAt(i);
            option.update(value, md);
        }
    }

    @Nullable
    public <T> T getOption(@NonNull final Option<T> option) {
        // Using containsKey rather than a null check returns an explicitly stored null as is; only
        // an absent key falls back to the option's default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getDefaultValue();
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof LoadOptions) {
            final LoadOptions other = (LoadOptions)o;
            return this.values.equals(other.values);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return ToolFunctions.newBuilder("Options{values=").append(this.values).append('}').toString();
    }
}
