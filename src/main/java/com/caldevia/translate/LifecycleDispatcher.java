/*
 * Tracks started and destroyed state and passes each change on to registered lifecycle callbacks.
 * Listeners are held in a weak set, so one that is no longer referenced elsewhere drops out
 * without removeListener. start, stop and destroy set their flag first and then notify a snapshot
 * of the set. Because of the snapshot, a callback that adds or removes listeners does not disturb
 * the loop.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements ListenerLifecycle {
    public final Set<LifecycleCallbacks> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    /**
     * Brings a new listener to the current state at once. Destroyed takes precedence over started,
     * and a dispatcher that was never started reports onStop.
     */
    @Override
    public final void addListener(@NonNull LifecycleCallbacks listener) {
        this.lifecycleListeners.add(listener);
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }

    }

    @Override
    public final void removeListener(@NonNull LifecycleCallbacks listener) {
        this.lifecycleListeners.remove(listener);
    }

    public final void start() {
        this.started = true;
        Iterator iterator = Util.getSnapshot(this.lifecycleListeners).iterator();

        while(iterator.hasNext()) {
            LifecycleCallbacks lifecycleListener = (LifecycleCallbacks)iterator.next();
            lifecycleListener.onStart();
        }

    }

    public final void stop() {
        this.started = false;
        Iterator iterator = Util.getSnapshot(this.lifecycleListeners).iterator();

        while(iterator.hasNext()) {
            LifecycleCallbacks lifecycleListener = (LifecycleCallbacks)iterator.next();
            lifecycleListener.onStop();
        }

    }

    public final void destroy() {
        // Nothing here clears destroyed. Once it is set, later addListener calls report onDestroy
        // even if start runs again.
        this.destroyed = true;
        Iterator iterator = Util.getSnapshot(this.lifecycleListeners).iterator();

        while(iterator.hasNext()) {
            LifecycleCallbacks lifecycleListener = (LifecycleCallbacks)iterator.next();
            lifecycleListener.onDestroy();
        }

    }
}
