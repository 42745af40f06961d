package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/** A resource transformation. */
public interface ResourceTransformation<T> extends Key {
    /**
     * @param resource The resource to transform.
     * @return A new (or the given) resource that is the result of applying a transformation to the
     *     given resource.
     */
    @NonNull
    Resource transform(@NonNull com.bumptech.glide.GlideContext c,
                       @NonNull Resource resource, int width, int height);

}
