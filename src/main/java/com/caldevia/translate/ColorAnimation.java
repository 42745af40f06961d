/*
 * Interpolates an ARGB color within one keyframe by blending its start and end colors channel by
 * channel.
 */
package com.caldevia.translate;

import androidx.core.graphics.ColorUtils;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A color that blends from each keyframe's start color to its end color.
 */
public final class ColorAnimation extends BaseKeyframeAnimation<Integer, Integer> {

    public ColorAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValueAt(Keyframe<Integer> keyframe, float progress) {
        return getColorValue(keyframe, progress);
    }

    public int getColorValue(Keyframe<Integer> keyframe, float progress) {
        int start = keyframe.startValue;
        // A keyframe with no end color holds its start color for its whole span.
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        // Progress is clamped to 0..1, so an easing overshoot cannot pass either color; 0.5
        // between opaque black and white gives mid-gray.
        return ColorUtils.blendARGB(start, end, Math.max(0f, Math.min(1f, progress)));
    }
}
