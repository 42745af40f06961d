package com.caldevia.translate;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A float that moves linearly from each keyframe's start value to its end value.
 */
public final class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValueAt(Keyframe<Float> keyframe, float progress) {
        float start = keyframe.startValue;
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        return start + (end - start) * progress;
    }

    public float getFloatValue() {
        return getValue();
    }
}
