/*
 * Turns a shape's path keyframes into a Path for drawing: the constructor wraps the keyframes in a
 * PathKeyframe, hands it to the layer and listens to it, each value change asks the drawable to
 * redraw, and getPath copies the current animated value.
 */
package com.caldevia.translate;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * Draws the animated path of a ShapePath; a hidden shape gives an empty path.
 */
public final class ShapeContentModel implements PathSource, BaseKeyframeAnimation.AnimationUpdateListener {
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final PathKeyframe shapeAnimation;
    /**
     * One Path is reused by every getPath call, so callers get the same object back and must not
     * keep it across calls.
     */
    public final Path path = new Path();

    public ShapeContentModel(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer, ShapePath shape) {
        this.name = shape.name;
        this.hidden = shape.hidden;
        this.drawable = drawable;
        this.shapeAnimation = new PathKeyframe(shape.contents.getKeyframes());
        layer.e(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        path.reset();
        if (!hidden) {
            path.set((Path) shapeAnimation.getValue());
        }
        return path;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
    }
}
