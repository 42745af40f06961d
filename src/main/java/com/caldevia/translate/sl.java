package com.caldevia.translate;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public final class sl extends BaseStroke {
    public final com.airbnb.lottie.model.layer.a_2 layer;
    public final String name;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    public StaticKeyframeAnimation colorCallback;
    public final boolean dashed;

    public sl(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.dashed = stroke.isHidden();
        this.colorAnimation = new ColorAnimation(stroke.getColor().getKeyframes());
        // Listens to the color animation and registers it with the layer so that it follows the
        // layer's progress.
        this.colorAnimation.addUpdateListener(this);
        layer.e(this.colorAnimation);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Draws only when dashed is false. The paint color is taken from the animation on every
        // draw.
        if (!this.dashed) {
            this.paint.setColor(((ColorAnimation)this.colorAnimation).getColorValue(((ColorAnimation)this.colorAnimation).getCurrentKeyframe(), ((ColorAnimation)this.colorAnimation).getInterpolatedProgress()));
            if (this.colorCallback != null) {
                // The filter is set after the color so both apply to this draw.
                this.paint.setColorFilter((ColorFilter)this.colorCallback.getValue());
            }

            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public final void addValueCallback(@Nullable KeyPath callback, Object property) {
        super.addValueCallback(callback, property);
        if (property == ConstantsHolder.STROKE_COLOR) {
            this.colorAnimation.setKeyPath(callback);
        } else if (property == ConstantsHolder.COLOR_FILTER) {
            // Removes the previous filter animation from the layer before it is replaced.
            if (this.colorCallback != null) {
                this.layer.p(this.colorCallback);
            }

            if (callback == null) {
                // Once this is null, draw stops setting a filter on the paint.
                this.colorCallback = null;
            } else {
                this.colorCallback = new StaticKeyframeAnimation(callback, null);
                this.colorCallback.addUpdateListener(this);
                this.layer.e(this.colorCallback);
            }
        }

    }
}
