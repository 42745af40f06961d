/*
 * Holds a StringCallback so it can be passed where this adapter type is expected, as the lookup
 * listener does.
 */
package com.caldevia.translate;

public final class TranslateCallbackAdapter {
    public final StringCallback callback;

    public TranslateCallbackAdapter(StringCallback stringCallback) {
        this.callback = stringCallback;
    }
}
