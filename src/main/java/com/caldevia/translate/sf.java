package com.caldevia.translate;

import androidx.annotation.NonNull;

/**
 * Builds a model loader from the given registry, and the result must not be null.
 */
public interface sf<T, Y> {
    @NonNull
    ModelLoader<T, Y> b(@NonNull ModelLoaderRegistry registry);
}
