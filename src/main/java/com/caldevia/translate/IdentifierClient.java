package com.caldevia.translate;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Identifiers reported by the system, by identifier type. A null report drops the stored one, so
 * it is read again when next asked for.
 */
public final class IdentifierClient {
    public static final ConcurrentHashMap<Integer, String> ids = new ConcurrentHashMap<>();

    public static void reportId(int type, @Nullable String id) {
        if (id == null) {
            ids.remove(type);
        } else {
            ids.put(type, id);
        }
    }
}
