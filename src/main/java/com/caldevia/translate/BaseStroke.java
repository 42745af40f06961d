/*
 * Draws the stroke of a shape animation. The constructor builds keyframe animations for opacity,
 * width and each dash interval, hands each to the layer through e, and listens to them so every
 * change invalidates the drawable. setContents collects the path sources placed before the stroke.
 * draw then sets alpha, width and dash effect from the current animated values and strokes each
 * collected path through the parent matrix. addValueCallback lets a key path override opacity or
 * width.
 */
package com.caldevia.translate;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths that come before it, with animated opacity (percent), width and dash
 * pattern. Subclasses set the paint color before calling draw.
 */
public abstract class BaseStroke implements ComboCallback, BaseKeyframeAnimation.AnimationUpdateListener {
    public final LottieDrawable lottieDrawable;
    public final com.airbnb.lottie.model.layer.a_2 layer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final List<PathSource> paths = new ArrayList<>();
    public final KeyframeListAnimation<Integer> opacityAnimation;
    public final FloatKeyframeAnimation widthAnimation;
    public final List<FloatKeyframeAnimation> dashPatternAnimations = new ArrayList<>();
    @Nullable
    public final FloatKeyframeAnimation dashPatternOffsetAnimation;

    public BaseStroke(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                      AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue offset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = new KeyframeListAnimation<Integer>(opacity.getKeyframes());
        widthAnimation = new FloatKeyframeAnimation(width.getKeyframes());
        for (AnimatableFloatValue value : dashPattern) {
            dashPatternAnimations.add(new FloatKeyframeAnimation(value.getKeyframes()));
        }
        dashPatternOffsetAnimation = offset == null ? null : new FloatKeyframeAnimation(offset.getKeyframes());
        layer.e(opacityAnimation);
        layer.e(widthAnimation);
        // Every update triggers a redraw through onValueChanged.
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (FloatKeyframeAnimation animation : dashPatternAnimations) {
            layer.e(animation);
            animation.addUpdateListener(this);
        }
        if (dashPatternOffsetAnimation != null) {
            layer.e(dashPatternOffsetAnimation);
            dashPatternOffsetAnimation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Only the path contents placed before this stroke are stroked.
     */
    @Override
    public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
        // Clearing first keeps repeated calls from collecting the same paths twice.
        paths.clear();
        for (ContentModel content : contentsBefore) {
            if (content instanceof PathSource) {
                paths.add((PathSource) content);
            }
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Opacity is a percentage combined with the parent alpha. For example, parentAlpha 255
        // with opacity 50 gives 255/255 × 0.5 × 255 = 127.5, rounded to 128.
        int alpha = Math.round(parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255f);
        // The clamp keeps the value within Paint's 0..255, for example when opacity exceeds 100.
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        // Width and dash lengths are in the layer's units, so they are multiplied by this scale to
        // match the transformed path.
        float scale = PathMeasureUtils.matrixScale(parentMatrix);
        paint.setStrokeWidth(widthAnimation.getFloatValue() * scale);
        // A zero or negative width returns before any path is drawn.
        if (paint.getStrokeWidth() <= 0f) {
            return;
        }
        int count = dashPatternAnimations.size();
        // DashPathEffect needs an even count of at least two intervals (on, off pairs). Other
        // counts leave the paint's path effect as it is.
        if (count >= 2 && count % 2 == 0) {
            float[] intervals = new float[count];
            for (int i = 0; i < count; i++) {
                // Each length is at least 0.1 before scaling. For example, animated values 4 and 0
                // at scale 2 give intervals 8 and 0.2.
                intervals[i] = Math.max(dashPatternAnimations.get(i).getFloatValue(), 0.1f) * scale;
            }
            float phase = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getFloatValue() * scale;
            paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
        for (PathSource source : paths) {
            // Copying into the reused path means the transform below leaves the source path
            // untouched.
            path.set(source.getPath());
            path.transform(parentMatrix);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Opacity (OPACITY) and stroke width (STROKE_WIDTH) take the callback.
     */
    @Override
    public void addValueCallback(@Nullable AnimationValueCallback callback, Object property) {
        // Properties are matched by identity with the constants, not by equals.
        if (property == ConstantsHolder.OPACITY) {
            opacityAnimation.setKeyPath(callback);
        } else if (property == ConstantsHolder.STROKE_WIDTH) {
            widthAnimation.setKeyPath(callback);
        }
    }
}
