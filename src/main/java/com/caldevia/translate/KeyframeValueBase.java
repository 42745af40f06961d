package com.caldevia.translate;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Holds the keyframes of an animated property; subclasses build the animation for them.
 */
public abstract class KeyframeValueBase<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframeValueBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
