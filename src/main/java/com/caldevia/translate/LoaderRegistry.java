/*
 * Pairs a ModelLoaderRegistry built from the given list pool with a cache of loader lists keyed by
 * model class.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public final class LoaderRegistry {
    public final LoaderCache loaderCache;
    public final ModelLoaderRegistry modelLoaderRegistry;

    public LoaderRegistry(@NonNull PoolProvider.ListPool listPool) {
        this.modelLoaderRegistry = new ModelLoaderRegistry(listPool);
        this.loaderCache = new LoaderCache();
    }

    public static final class LoaderCache {
        /**
         * Raw map from a model Class to its CachedLoaders wrapper.
         */
        public final HashMap loaders = new HashMap();

        public static final class CachedLoaders<Model> {
            public final List<ModelLoader<Model, ?>> loaderList;

            public CachedLoaders(List<ModelLoader<Model, ?>> list) {
                this.loaderList = list;
            }
        }

        /**
         * Each model class may be cached only once. A second call for the same class throws
         * IllegalStateException, but by then put has already replaced the earlier entry with the
         * new list.
         */
        public final <Model> void register(Class<Model> cls, List<ModelLoader<Model, ?>> list) {
            if (this.loaders.put(cls, new CachedLoaders<>(list)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + cls);
            }
        }
    }
}
