/*
 * Holds an optional drawable transition factory, which ImageRequestBuilder.transition installs
 * through the inherited transition method before the options are used.
 */
package com.caldevia.translate;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition options for drawables; ImageRequestBuilder.transition brings in transitionFactory.
 */
public final class ImageTransitionOptions extends TransitionOptions<ImageTransitionOptions, Drawable> {
    /**
     * When this is null, no factory is installed and the options keep whatever transition they
     * already had.
     */
    @Nullable
    public TransitionFactory<? super Drawable> transitionFactory;
}
