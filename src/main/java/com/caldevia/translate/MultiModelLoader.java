/*
 * Composite loader: buildLoadData asks every wrapped loader that handles the model for its
 * LoadData and wraps all the resulting fetchers in one MultiFetcher. MultiFetcher runs those
 * fetchers one at a time from currentIndex and acts as their callback. Non-null data goes straight
 * to the outer callback; null data or a failure moves on to the next fetcher, and the outer
 * callback fails once the last fetcher misses. The exception list is taken from the shared pool in
 * loadData and released in cleanup.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines several loaders for one model: their fetchers are tried in order until one gives
 * data, and the load fails only when all of them failed.
 */
public final class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    /**
     * List order decides which fetcher runs first.
     */
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> exceptionListPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders, @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionListPool = exceptionListPool;
    }

    @Nullable
    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options) {
        // Overwritten by each loader that yields data, so the key comes from the last one; if
        // loaders A and B both yield, B's key is used with fetchers [A, B].
        Key sourceKey = null;
        List<DataFetcher<Data>> fetchers = new ArrayList<>();
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // Null when no loader handles the model or every handling loader returned null, so a
        // MultiFetcher is never built here with an empty fetcher list.
        return fetchers.isEmpty() ? null : new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // True as soon as any wrapped loader handles the model; an empty list gives false.
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    public static final class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> throwableListPool;
        /**
         * Index of the fetcher now running; it only increases, so each MultiFetcher goes through
         * its list once.
         */
        public int currentIndex;
        public Priority priority;
        public DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean isCancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            this.fetchers = fetchers;
            this.throwableListPool = throwableListPool;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // This runs on every call, including the call made when advancing to the next fetcher,
            // so each call takes a fresh list from the pool and replaces the reference.
            this.exceptions = throwableListPool.acquire();
            // This object is passed as the inner callback, so the fetcher's result comes back
            // through onDataReady or onLoadFailed.
            fetchers.get(currentIndex).loadData(priority, this);
            // A cancel that arrived while the fetcher was starting is passed on to all fetchers
            // here.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                throwableListPool.release(exceptions);
            }
            exceptions = null;
            // Every fetcher is cleaned up, including ones that never ran.
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            // The flag also makes startNextOrFail stop instead of starting another fetcher or
            // reporting failure.
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // get(0) throws on an empty list; buildLoadData never creates a MultiFetcher without
            // fetchers.
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // Null data counts as a miss and moves on, like a failure but with no exception
            // recorded.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            // exceptions is null after cleanup, so a failure reported after that is not recorded.
            if (exceptions != null) {
                exceptions.add(e);
            }
            startNextOrFail();
        }

        private void startNextOrFail() {
            if (isCancelled) {
                return;
            }
            // With 3 fetchers, a miss at index 0 or 1 starts the next one; a miss at index 2 fails
            // the whole load.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                // The list is copied because the pooled list is released and reused after cleanup.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions == null ? new ArrayList<Throwable>() : exceptions)));
            }
        }
    }
}
