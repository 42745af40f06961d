/*
 * Holds one app-wide SharedPreferences handle, opened in private mode, which callers reach through
 * the instance's prefs field.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldevia.translate.app.XuanzApp;

/**
 * Lazy singleton over the prefs_easy_translator file. The constructor requires XuanzApp.context
 * to be set already.
 */
public final class EasyTranslatorPrefs {
    /**
     * Being volatile lets the double-checked creation in getInstance hand other threads a fully
     * constructed instance.
     */
    public static volatile EasyTranslatorPrefs instance;
    public SharedPreferences prefs;
    public EasyTranslatorPrefs() {
        prefs = XuanzApp.context.getSharedPreferences("prefs_easy_translator", Context.MODE_PRIVATE);
    }
    public static EasyTranslatorPrefs getInstance() {
        // The outer check skips the lock on every later call. The inner check stops two threads
        // that both saw null from building two instances.
        if (instance == null) {
            synchronized (EasyTranslatorPrefs.class) {
                if (instance == null) {
                    instance = new EasyTranslatorPrefs();
                }
            }
        }
        return instance;
    }
}
