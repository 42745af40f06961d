/*
 * Receives a result string on success, or a message on failure.
 */
package com.caldevia.translate;

public interface StringCallback {
    void onSuccess(String result);
    void onError(String msg);

}
