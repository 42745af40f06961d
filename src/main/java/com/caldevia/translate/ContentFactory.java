package com.caldevia.translate;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * A shape model that builds its drawn content for one layer.
 */
public interface ContentFactory {
    ContentModel createContent(LottieDrawable drawable, LottieComposition composition, com.airbnb.lottie.model.layer.a_2 layer);
}
