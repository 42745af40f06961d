/*
 * Wraps a SharedPreferences instance so it can be passed around as one holder object.
 */
package com.caldevia.translate;

import android.content.SharedPreferences;

/**
 * Where AppLog keeps its values.
 */
public final class StorageContext {
    public final SharedPreferences prefs;

    public StorageContext(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
