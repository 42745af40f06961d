/*
 * Static helpers for the create-menu and prepare-menu steps that take a MenuProvider and a Menu
 * and do nothing with either.
 */
package com.caldevia.translate;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderCompat {

    // Intentionally a no-op.
    public static void onCreateMenuCompat(MenuProvider provider, @NonNull Menu menu) {
    }

    // Intentionally a no-op.
    public static void onPrepareMenuCompat(MenuProvider provider, @NonNull Menu menu) {
    }
}
