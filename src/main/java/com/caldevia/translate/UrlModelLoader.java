package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.URL;

/**
 * A model loader for loading data from a {@link URL}.
 */
public final class UrlModelLoader implements ModelLoader {

    public final ModelLoader<GlideUrl, InputStream> modelLoader;

    /**
     * Every URL is accepted. A model that is not a URL fails the cast with ClassCastException.
     */
    @Override
    public final boolean handles(@NonNull Object model) {
        URL url = (URL) model;
        return true;
    }

    /**
     * Wraps the URL in a GlideUrl and delegates, so loading behaves like the
     * GlideUrl-to-InputStream loader from the registry.
     */
    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull LoadOptions options) {
        URL url = (URL) model;
        return modelLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    public final static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        @NonNull
        @Override
        public final ModelLoader<URL, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UrlModelLoader(modelLoaderRegistry.buildLoader(GlideUrl.class, InputStream.class));
        }

    }

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        modelLoader = urlLoader;
    }
}
