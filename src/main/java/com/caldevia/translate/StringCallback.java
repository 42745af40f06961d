package com.caldevia.translate;

/**
 * Result callback: onSuccess carries the result string, onError a message text.
 */
public interface StringCallback {
    void onSuccess(String voiceShortName);
    void onError(String msg);

}
