package com.caldevia.translate;

import com.airbnb.lottie.LottieDrawable;

public final class ShapePath implements ContentFactory {

    public final String name;

    /**
     * This is technically not needed but it is helpful when debugging.
     */
    public final int index;

    public final ShapeContents contents;

    public final boolean hidden;

    public ShapePath(String name, int index, ShapeContents contents, boolean hidden) {
        this.name = name;
        this.index = index;
        this.contents = contents;
        this.hidden = hidden;
    }

    /**
     * The response argument is unused. The content model is built from the drawable, the layer and
     * this path.
     */
    @Override
    public final ContentModel createContent(LottieDrawable lottieDrawable, ResponseWrapper response, com.airbnb.lottie.model.layer.a_2 layer) {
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
