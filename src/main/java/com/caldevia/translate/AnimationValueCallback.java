package com.caldevia.translate;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A value callback for an animated property. By default it gives its fixed value; subclasses
 * override getValue(FrameInfo) to compute one from the frame. It is also a Lottie value callback,
 * so it can be set on Lottie's own animations.
 */
public class AnimationValueCallback<T> extends LottieValueCallback<T> {
    public final FrameInfo<T> frameInfo = new FrameInfo<>();

    public AnimationValueCallback() {
    }

    public AnimationValueCallback(@Nullable T value) {
        super(value);
    }

    @Nullable
    public T getValue(FrameInfo<T> frameInfo) {
        return value;
    }

    @Nullable
    public final T resolveValue(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    @Nullable
    @Override
    public T getValue(LottieFrameInfo<T> info) {
        return resolveValue(info.getStartFrame(), info.getEndFrame(), info.getStartValue(), info.getEndValue(),
                info.getLinearKeyframeProgress(), info.getInterpolatedKeyframeProgress(), info.getOverallProgress());
    }
}
