/*
 * Static no-op versions of the six DefaultLifecycleObserver callbacks: each takes the observer and
 * the lifecycle owner and does nothing, so routing any lifecycle event here has no effect.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDefaults {
    /**
     * Both arguments are ignored here and in the five methods below, so calling them in any order,
     * or more than once, changes nothing.
     */
    public static void onCreate(DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void onStart(DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void onResume(DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void onPause(DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void onStop(DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void onDestroy(DefaultLifecycleObserver defaultLifecycleObserver, @NonNull LifecycleOwner lifecycleOwner) {
    }
}
