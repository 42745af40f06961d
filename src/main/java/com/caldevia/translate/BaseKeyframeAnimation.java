package com.caldevia.translate;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that changes over progress 0..1 along a list of keyframes. Listeners hear of every
 * progress change; a key path set on it may replace the computed value.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public final List<AnimationUpdateListener> listeners = new ArrayList<>(1);
    public float progress = 0f;
    @Nullable
    public AnimationValueCallback<A> keyPath;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationUpdateListener listener) {
        listeners.add(listener);
    }

    public void setKeyPath(@Nullable AnimationValueCallback<A> keyPath) {
        this.keyPath = keyPath;
        notifyListeners();
    }

    /**
     * Progress is kept within 0 and getEndProgress.
     */
    public void setProgress(float progress) {
        progress = Math.max(0f, Math.min(progress, getEndProgress()));
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    /**
     * The keyframe that holds the current progress (the last one past the end).
     */
    public Keyframe<K> getCurrentKeyframe() {
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe<K> keyframe = keyframes.get(i);
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    /**
     * Progress within the current keyframe, 0..1, before its interpolator.
     */
    public float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * Progress within the current keyframe after its interpolator (linear when it has none).
     */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearProgress();
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return linear;
        }
        return keyframe.interpolator.getInterpolation(linear);
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        A value = getValueAt(keyframe, getInterpolatedProgress());
        if (keyPath == null) {
            return value;
        }
        A start = getValueAt(keyframe, 0f);
        A end = getValueAt(keyframe, 1f);
        float endFrame = keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame;
        return keyPath.resolveValue(keyframe.startFrame, endFrame, start, end, getLinearProgress(), getInterpolatedProgress(), progress);
    }

    /**
     * The value at the given progress within the keyframe.
     */
    public abstract A getValueAt(Keyframe<K> keyframe, float progress);

    /**
     * Drops the listeners and the key path.
     */
    public void release() {
        listeners.clear();
        keyPath = null;
    }

    public interface AnimationUpdateListener {
        void onValueChanged();
    }
}
