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
    public final h1<Integer, Integer> colorAnimation;
    @Nullable
    public StaticKeyframeAnimation colorCallback;
    public final boolean dashed;

    public sl(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.g.toPaintCap(), stroke.h.toPaintJoin(), stroke.i, stroke.e, stroke.f, stroke.c, stroke.b);
        this.layer = layer;
        this.name = stroke.a_5;
        this.dashed = stroke.j;
        this.colorAnimation = stroke.d.a();
        // Listens to the color animation and registers it with the layer so that it follows the
        // layer's progress.
        this.colorAnimation.a(this);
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
            this.paint.setColor(((ColorAnimation)this.colorAnimation).getColorValue(((ColorAnimation)this.colorAnimation).b(), ((ColorAnimation)this.colorAnimation).d()));
            if (this.colorCallback != null) {
                // The filter is set after the color so both apply to this draw.
                this.paint.setColorFilter((ColorFilter)this.colorCallback.f());
            }

            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public final void addValueCallback(@Nullable pe callback, Object property) {
        super.addValueCallback(callback, property);
        if (property == ConstantsHolder.INT_TWO) {
            this.colorAnimation.k(callback);
        } else if (property == ConstantsHolder.transparentColorFilter) {
            // Removes the previous filter animation from the layer before it is replaced.
            if (this.colorCallback != null) {
                this.layer.p(this.colorCallback);
            }

            if (callback == null) {
                // Once this is null, draw stops setting a filter on the paint.
                this.colorCallback = null;
            } else {
                this.colorCallback = new StaticKeyframeAnimation(callback, null);
                this.colorCallback.a(this);
                this.layer.e(this.colorAnimation);
            }
        }

    }
}
