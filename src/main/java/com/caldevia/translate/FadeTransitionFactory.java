package com.caldevia.translate;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Cross-fades a new drawable in over the given time in milliseconds.
 */
public final class FadeTransitionFactory extends DrawableCrossFadeFactory {

    public FadeTransitionFactory(int durationMillis) {
        super(durationMillis, false);
    }
}
