/*
 * Returns its argument unchanged when it is non-null, so a check and an assignment fit in one
 * expression; null throws NullPointerException.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Argument checks.
 */
public final class Preconditions {

    @NonNull
    public static <T> T checkNotNull(@Nullable T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
