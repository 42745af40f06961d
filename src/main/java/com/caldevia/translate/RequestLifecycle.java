package com.caldevia.translate;

/**
 * Callbacks for the start, stop, pause and destroy events of a lifecycle.
 */
public interface RequestLifecycle {
    void onDestroy();

    void onPause();

    void onStart();

    void onStop();
}
