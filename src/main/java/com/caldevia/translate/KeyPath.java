package com.caldevia.translate;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names; "*" matches any one name and "**" any names.
 */
public final class KeyPath {
    public final List<String> keys;
    // The element this path resolved to, once resolved.
    @Nullable
    public Object resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    /**
     * A copy of the given path.
     */
    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList<>(keyPath.keys);
        this.resolvedElement = keyPath.resolvedElement;
    }

    public boolean matchesKey(int depth, String key) {
        if (depth >= keys.size()) {
            return false;
        }
        String pathKey = keys.get(depth);
        return pathKey.equals(key) || pathKey.equals("*") || pathKey.equals("**");
    }
}
