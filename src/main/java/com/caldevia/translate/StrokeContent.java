/*
 * Lottie stroke content whose color comes from a keyframe color animation and which can take a
 * color filter set through value callbacks. The constructor hands the stroke's cap, join, miter
 * limit, opacity, width and dash settings to BaseStroke, then builds the color animation and
 * listens to it. On each draw, unless the stroke is hidden, the animated color and any filter are
 * copied into the paint before BaseStroke draws.
 */
package com.caldevia.translate;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public final class StrokeContent extends BaseStroke {
    public final com.airbnb.lottie.model.layer.a_2 layer;
    public final String name;
    public final ColorAnimation colorAnimation;
    @Nullable
    public StaticKeyframeAnimation colorFilterAnimation;
    public final boolean hidden;

    public StrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        this.colorAnimation = new ColorAnimation(stroke.getColor().getKeyframes());
        // This content registers as the listener and the animation is passed to the layer's e; a
        // new filter animation below gets the same pairing.
        this.colorAnimation.addUpdateListener(this);
        layer.e(this.colorAnimation);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Draws only when hidden is false. The paint color is taken from the animation on every
        // draw.
        if (!this.hidden) {
            this.paint.setColor(this.colorAnimation.getColorValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getInterpolatedProgress()));
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getValue());
            }

            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public final void addValueCallback(@Nullable AnimationValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        // Property keys are compared by reference, so only the ConstantsHolder objects themselves
        // select a branch.
        if (property == ConstantsHolder.STROKE_COLOR) {
            this.colorAnimation.setKeyPath(callback);
        } else if (property == ConstantsHolder.COLOR_FILTER) {
            if (this.colorFilterAnimation != null) {
                // An existing filter animation is passed to the layer's p before it is replaced or
                // cleared; a null callback leaves no filter animation.
                this.layer.p(this.colorFilterAnimation);
            }

            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new StaticKeyframeAnimation(callback, null);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.e(this.colorFilterAnimation);
            }
        }

    }
}
