/*
 * Holds an initialization flag and a factory that loads the preferences named
 * "ug_install_settings_pref". The factory takes the Context from the first element of its
 * parameter array.
 */
package com.caldevia.translate;

import android.content.Context;

public final class PrefsHolder {
    public static boolean initialized = false;
    public static PrefsFactory prefsFactory = new PrefsFactory(2) {
        @Override
        public final Object create(Object[] params) {
            return PrefsLoader.load((Context) params[0], "ug_install_settings_pref");
        }
    };
}
