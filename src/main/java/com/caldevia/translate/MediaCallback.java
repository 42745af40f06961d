package com.caldevia.translate;

/**
 * Receives the stages of a media operation: start, ready, failure with a message, and completion.
 */
public interface MediaCallback {
    void onStart();
    void onPrepared();
    void onError(String msg);
    void onComplete();
}
