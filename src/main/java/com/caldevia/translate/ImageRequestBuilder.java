/*
 * Extends Glide's RequestBuilder with overrides that only call the parent and cast the result
 * back, so a chain of option calls keeps this type. It keeps the request manager that built it, so
 * applyDefaults can reach the default options that an ImageRequestManager recorded. Before handing
 * an ImageTransitionOptions to the parent, the transition override first calls transition on it
 * with its own stored factory.
 */
package com.caldevia.translate;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * A Glide request whose option methods return this type, so calls chain without casts.
 */
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements BaseImageOptions {
    /**
     * The parent also holds this manager; this copy is kept to read the defaults that an
     * ImageRequestManager recorded.
     */
    public final RequestManager manager;

    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
        this.manager = requestManager;
    }

    /**
     * Applies the request manager's default options again (none when it has no record of them).
     */
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyDefaults() {
        // A plain RequestManager, or an ImageRequestManager before setRequestOptions has run,
        // leaves the request unchanged and returns this.
        if (manager instanceof ImageRequestManager && ((ImageRequestManager) manager).defaultOptions != null) {
            // apply merges the given options over the ones already on this request and returns
            // this builder or a clone of it, so the cast to this class holds.
            return (ImageRequestBuilder<TranscodeType>) apply(((ImageRequestManager) manager).defaultOptions);
        }
        return this;
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Each cast here is safe because the parent returns this builder or a clone of it, and
        // either has this runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * An ImageTransitionOptions brings its transitionFactory in first.
     */
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Both checks are needed: other TransitionOptions types have no factory field, and a null
        // factory is skipped so the options keep their current transition.
        if (transitionOptions instanceof ImageTransitionOptions && ((ImageTransitionOptions) transitionOptions).transitionFactory != null) {
            ((ImageTransitionOptions) transitionOptions).transition(((ImageTransitionOptions) transitionOptions).transitionFactory);
        }
        // The same options object is passed on, now carrying the factory set just above.
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Downsamples with the given strategy, then applies the transformation.
     */
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> transform(@NonNull DownsampleStrategy downsampleStrategy, @NonNull Transformation<Bitmap> transformation) {
        // downsample returns the parent type; transform is called on that result, and the final
        // cast brings back this type.
        return (ImageRequestBuilder<TranscodeType>) downsample(downsampleStrategy).transform(transformation);
    }
}
