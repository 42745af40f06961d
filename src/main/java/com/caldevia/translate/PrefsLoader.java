package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a private SharedPreferences file by name.
 */
public final class PrefsLoader {

    public static SharedPreferences load(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
