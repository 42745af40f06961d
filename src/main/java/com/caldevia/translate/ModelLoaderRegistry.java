/*
 * Builds Glide-style model loaders from entries, each pairing a model class and a data class with
 * a factory. A request matches every entry whose classes equal or are supertypes of the requested
 * ones. Factories are built with this registry, so they can reenter it for nested loaders.
 * activeEntries marks entries that are mid-build so that reentrant lookups skip them instead of
 * recursing, and every building method is synchronized.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/*
 * Model loader registry
 */
public final class ModelLoaderRegistry {
    public static final LoadingSentinel SENTINEL = new LoadingSentinel();
    public static final EmptyModelLoader emptyLoader = new EmptyModelLoader();

    /**
     * Entries whose factory is being built right now; cleared completely if any build throws.
     */
    public final HashSet<LoaderEntry<?, ?>> activeEntries;
    public final ArrayList<LoaderEntry<?, ?>> entries;
    public final Pools.Pool<List<Throwable>> listPool;
    public final LoadingSentinel sentinel;

    public ModelLoaderRegistry(@NonNull final PoolProvider.ListPool listPool) {
        this.entries = new ArrayList<>();
        this.activeEntries = new HashSet<>();
        this.listPool = listPool;
        this.sentinel = SENTINEL;
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> buildModelLoader(@NonNull final ModelLoaderRegistry.LoaderEntry<?, ?> loaderEntry) {
        final ModelLoader loader = loaderEntry.factory.build(this);
        Preconditions.checkNotNull(loader);
        return loader;
    }

    @NonNull
    public final synchronized <Model, Data> ModelLoader<Model, Data> buildLoader(@NonNull final Class<Model> modelClass, @NonNull final Class<Data> dataClass) {
        try {
            final List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            final Iterator<LoaderEntry<?, ?>> iterator = this.entries.iterator();
            boolean skippedActiveEntry = false;
            while (iterator.hasNext()) {
                final LoaderEntry<?, ?> entry = iterator.next();
                // Skipping an active entry stops a factory that asks for its own model/data pair
                // from recursing; the flag records that a match may have been hidden.
                if (this.activeEntries.contains(entry)) {
                    skippedActiveEntry = true;
                    continue;
                }
                // Matching is by assignability: an entry for (Object, InputStream) serves a
                // request for (String, InputStream).
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // The entry is marked only for the duration of its own factory call, so nested
                    // lookups exclude it.
                    this.activeEntries.add(entry);
                    loaders.add(this.<Model, Data>buildModelLoader(entry));
                    this.activeEntries.remove(entry);
                }
            }
            // Several matches become one MultiModelLoader sharing the throwable-list pool; a
            // single match is returned directly.
            if (loaders.size() > 1) {
                return (ModelLoader<Model, Data>) new MultiModelLoader(loaders, this.listPool);
            }
            if (loaders.size() == 1) {
                return loaders.get(0);
            }
            // No match is an error only if nothing was skipped; otherwise the empty loader is
            // returned, which handles no model and builds no load data.
            if (!skippedActiveEntry) {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
            return (ModelLoader<Model, Data>) emptyLoader;
        }
        catch (Throwable e) {
            // Reset before rethrowing so that marks set by outer reentrant frames of the failed
            // chain do not persist.
            this.activeEntries.clear();
            throw e;
        }
    }

    @NonNull
    public final synchronized ArrayList<ModelLoader<?, ?>> buildLoaders(@NonNull final Class<?> modelClass) {
        try {
            ArrayList<ModelLoader<?, ?>> loaders = new ArrayList<>();
            for (final LoaderEntry<?, ?> entry : this.entries) {
                if (this.activeEntries.contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                    continue;
                }
                this.activeEntries.add(entry);
                final ModelLoader<?, ?> newLoader = (ModelLoader<?, ?>) entry.factory.build(this);
                Preconditions.checkNotNull(newLoader);
                loaders.add(newLoader);
                this.activeEntries.remove(entry);
            }
            return loaders;
        }
        catch (Throwable e) {
            this.activeEntries.clear();
            throw e;
        }
    }

    @NonNull
    public final synchronized ArrayList<Class<?>> getDataClasses(@NonNull final Class<?> modelClass) {
        final ArrayList<Class<?>> result = new ArrayList<Class<?>>();
        for (final LoaderEntry<?, ?> entry : this.entries) {
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        @Nullable
        public final ModelLoader.LoadData<Object> buildLoadData(@NonNull final Object model, final int width, final int height, @NonNull final LoadOptions options) {
            return null;
        }

        @Override
        public final boolean handles(@NonNull final Object model) {
            return false;
        }
    }

    public static final class LoadingSentinel {
    }

    public static final class LoaderEntry<Model, Data> {
        public final Class<Data> dataClass;
        public final Class<Model> modelClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(@NonNull final Class<Model> modelClass, @NonNull final Class<Data> dataClass, @NonNull final ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
