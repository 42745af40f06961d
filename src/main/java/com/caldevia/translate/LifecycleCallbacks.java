/*
 * Callback contract with three hooks, for start, stop and destroy events.
 */
package com.caldevia.translate;

public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
