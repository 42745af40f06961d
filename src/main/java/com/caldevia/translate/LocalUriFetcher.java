/*
 * Base for Glide fetchers that load from a local Uri. loadData calls f with the stored resolver
 * and Uri, keeps the result in field c and hands it to the callback, and cleanup later passes that
 * kept result to method c. A FileNotFoundException from f becomes a load failure.
 */
package com.caldevia.translate;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final ContentResolver b;
    public T c;
    public final Uri a;

    public abstract void c(T data) throws IOException;

    public abstract Object f(ContentResolver resolver, Uri uri) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.b = resolver;
        this.a = uri;
    }

    @Override
    public final void cleanup() {
        T current = this.c;
        if (current != null) {
            // When nothing was loaded, c is null and cleanup does nothing. An IOException from
            // method c is swallowed, so cleanup never throws it.
            try {
                this.c(current);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> handler) {
        try {
            // The result is kept in c so that cleanup can close it later.
            T result = this.c = (T)f(this.b, this.a);
            handler.onDataReady(result);
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            handler.onLoadFailed(e);
        }
    }

    @Override
    @NonNull
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
