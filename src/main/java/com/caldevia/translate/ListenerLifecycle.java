package com.caldevia.translate;

import androidx.annotation.NonNull;

/**
 * A lifecycle that listeners can follow.
 */
public interface ListenerLifecycle {
    void addListener(@NonNull LifecycleCallbacks listener);

    void removeListener(@NonNull LifecycleCallbacks listener);
}
