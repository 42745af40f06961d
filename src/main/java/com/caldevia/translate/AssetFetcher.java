/*
 * Glide data fetcher base that reads one asset path from an AssetManager and leaves the actual
 * opening and closing to subclasses through the two abstract methods. Glide calls loadData with a
 * callback; the result is kept in data so that cleanup can close it later. A failed read is passed
 * to the callback rather than thrown.
 */
package com.caldevia.translate;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public abstract class AssetFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Set only after a successful load; it stays null when loading failed, which makes cleanup do
     * nothing.
     */
    public T data;

    public abstract void closeData(T t) throws IOException;

    public abstract T loadData(AssetManager assetManager, String assetPath) throws IOException;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> dataCallback) {
        try {
            T loadData = loadData(this.assetManager, this.assetPath);
            this.data = loadData;
            dataCallback.onDataReady(loadData);
        } catch (IOException e) {
            // Logging depends on the tag, but the callback always hears of the
            // failure.
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        T t = this.data;
        if (t == null) {
            return;
        }
        try {
            // A close error is swallowed here, because cleanup is declared without a checked
            // exception to report it.
            closeData(t);
        } catch (IOException unused) {
        }
    }

    /**
     * Cancel does nothing, since the whole read happens synchronously inside loadData.
     */
    @Override
    public final void cancel() {
    }

    @Override
    @NonNull
    public final DataSource getDataSource() {
        // Reported as LOCAL because the data comes from the app's own assets, not from a remote
        // source.
        return DataSource.LOCAL;
    }
}
