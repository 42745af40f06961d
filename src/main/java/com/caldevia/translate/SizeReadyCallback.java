/*
 * Callback that receives a width and height once they are known.
 */
package com.caldevia.translate;

public interface SizeReadyCallback {
    public abstract void onSizeReady(int width, int height);
}
