package com.caldevia.translate;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * A model loader for loading data from a {@link URL}.
 */
public final class UrlModelLoader implements ModelLoader {

    public final ModelLoader<UrlSource, InputStream> modelLoader;

    /**
     * Every URL is accepted. A model that is not a URL fails the cast with ClassCastException.
     */
    @Override
    public final boolean handles(@NonNull Object model) {
        URL url = (URL) model;
        return true;
    }

    /**
     * Wraps the URL in a UrlSource and delegates, so loading behaves like the
     * UrlSource-to-InputStream loader from the registry.
     */
    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull LoadOptions options) {
        URL url = (URL) model;
        return modelLoader.buildLoadData(new UrlSource(url), width, height, options);
    }

    public final static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        @NonNull
        @Override
        public final ModelLoader<URL, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UrlModelLoader(modelLoaderRegistry.buildLoader(UrlSource.class, InputStream.class));
        }

    }

    public UrlModelLoader(ModelLoader<UrlSource, InputStream> urlLoader) {
        modelLoader = urlLoader;
    }
}
