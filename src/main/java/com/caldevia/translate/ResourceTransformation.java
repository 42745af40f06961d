package com.caldevia.translate;

import androidx.annotation.NonNull;

/** A resource transformation. */
public interface ResourceTransformation<T> extends Key {
    /**
     * @param resource The resource to transform.
     * @return A new (or the given) resource that is the result of applying a transformation to the
     *     given resource.
     */
    @NonNull
    Resource transform(@NonNull com.bumptech.glide.c c,
                       @NonNull Resource resource, int width, int height);

}
