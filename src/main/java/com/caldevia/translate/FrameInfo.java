package com.caldevia.translate;

/**
 * The frame data handed to a value callback.
 */
public final class FrameInfo<T> {
    public float startFrame;
    public float endFrame;
    public T startValue;
    public T endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
