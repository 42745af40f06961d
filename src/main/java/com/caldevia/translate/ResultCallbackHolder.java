/*
 * Immutable holder that carries one MediaCallback under the MarkerInterface type.
 */
package com.caldevia.translate;

public final class ResultCallbackHolder implements MarkerInterface {
    public final MediaCallback callback;

    public ResultCallbackHolder(MediaCallback callback) {
        this.callback = callback;
    }
}
