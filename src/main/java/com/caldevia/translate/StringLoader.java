/*
 * Reads the Settings.Secure ANDROID_ID through the context's content resolver each time call runs,
 * which fits executors that take a Callable.
 */
package com.caldevia.translate;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

/**
 * The device's Android id; null without a context.
 */
public final class StringLoader implements Callable<String> {
    @Nullable
    public final Context context;
    @Nullable
    public final ActivityState activityState;

    public StringLoader(@Nullable Context context, @Nullable ActivityState activityState) {
        this.context = context;
        this.activityState = activityState;
    }

    @Nullable
    @Override
    public String call() {
        // A null context returns null before any resolver lookup.
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
