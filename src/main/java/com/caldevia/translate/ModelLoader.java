package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model (a URL, a file, ...) into data that a fetcher can load.
 */
public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options);

    boolean handles(@NonNull Model model);

    /**
     * The cache key of the data and the fetcher that loads it.
     */
    final class LoadData<Data> {
        public final Key sourceKey;
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }
}
