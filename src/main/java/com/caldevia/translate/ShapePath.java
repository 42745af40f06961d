package com.caldevia.translate;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

public final class ShapePath implements ContentFactory {

    public final String name;

    /**
     * This is technically not needed but it is helpful when debugging.
     */
    public final int index;

    public final AnimatableShapeValue contents;

    public final boolean hidden;

    public ShapePath(String name, int index, AnimatableShapeValue contents, boolean hidden) {
        this.name = name;
        this.index = index;
        this.contents = contents;
        this.hidden = hidden;
    }

    /**
     * The composition argument is unused. The content model is built from the drawable, the layer and
     * this path.
     */
    @Override
    public final ContentModel createContent(LottieDrawable lottieDrawable, LottieComposition response, com.airbnb.lottie.model.layer.a_2 layer) {
        return new ShapeContentModel(lottieDrawable,layer,this);
    }

    /**
     * Only name and index are printed.
     */
    @Override
    public final String toString() {
        return "ShapePath{" + "name=" + name + ", index=" + index + '}';
    }
}
