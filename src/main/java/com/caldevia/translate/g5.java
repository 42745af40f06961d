package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

// Stands in for an obfuscated Glide internal: the data fetcher (a data class, b cleanup, d load, e source).
public interface g5<T> {
    @NonNull
    Class<T> a();

    void b();

    void cancel();

    void d(@NonNull Priority priority, @NonNull a_2<? super T> callback);

    @NonNull
    DataSource e();

    /**
     * Load result: f gives the data (null when there is none), c the failure.
     */
    interface a_2<T> {
        void f(@Nullable T data);

        void c(@NonNull Exception e);
    }
}
