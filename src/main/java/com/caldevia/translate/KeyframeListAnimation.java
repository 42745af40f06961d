package com.caldevia.translate;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Moves linearly between keyframe values: floats, integers and points are blended; any other value
 * switches from start to end when the keyframe is done.
 */
public final class KeyframeListAnimation<K> extends BaseKeyframeAnimation<K, K> {
    public final PointF point = new PointF();

    public KeyframeListAnimation(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    @Override
    public K getValueAt(Keyframe<K> keyframe, float progress) {
        K start = keyframe.startValue;
        K end = keyframe.endValue == null ? start : keyframe.endValue;
        if (start instanceof Float) {
            return (K) Float.valueOf((Float) start + ((Float) end - (Float) start) * progress);
        }
        if (start instanceof Integer) {
            return (K) Integer.valueOf(Math.round((Integer) start + ((Integer) end - (Integer) start) * progress));
        }
        if (start instanceof PointF) {
            PointF a = (PointF) start;
            PointF b = (PointF) end;
            point.set(a.x + (b.x - a.x) * progress, a.y + (b.y - a.y) * progress);
            return (K) point;
        }
        return progress < 1f ? start : end;
    }
}
