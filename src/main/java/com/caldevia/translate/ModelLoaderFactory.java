package com.caldevia.translate;

import androidx.annotation.NonNull;

/**
 * Builds a model loader, which may use other loaders from the registry.
 */
public interface ModelLoaderFactory<Model, Data> {
    @NonNull
    ModelLoader<Model, Data> build(@NonNull ModelLoaderRegistry registry);
}
