/*
 * Keyframe animation with no keyframes that presents one fixed value, passed through the value
 * callback stored as keyPath. Progress is stored and only forwarded to that callback, and
 * getValueAt ignores its keyframe and defers to getValue.
 */
package com.caldevia.translate;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

public final class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public StaticKeyframeAnimation(AnimationValueCallback<A> keyPath, @Nullable A value) {
        // With an empty keyframe list the base class has nothing to interpolate, and the end
        // progress is reported as 1.
        super(Collections.emptyList());
        setKeyPath(keyPath);
        this.value = value;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }

    @Override
    public final A getValue() {
        // The start and end frames are both 0 and both values are the fixed value, so the callback
        // sees no interpolation span; the current progress fills all three progress slots.
        return this.keyPath.resolveValue(0f, 0f, this.value, this.value, this.progress, this.progress, this.progress);
    }

    @Override
    public final A getValueAt(Keyframe<K> keyframe, float progress) {
        return getValue();
    }

    @Override
    public final void release() {
        // release is forwarded only when a callback is set.
        if (keyPath != null) {
            super.release();
        }
    }
}
