package com.caldevia.translate;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframes of an animated property, and the animation that plays them.
 */
public interface KeyframeSource<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
