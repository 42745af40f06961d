package com.caldevia.translate;

import androidx.annotation.Nullable;

/**
 * Holds the state of the payment call it runs.
 */
public final class ActivityHost {
    @Nullable
    public ActivityState state;
}
