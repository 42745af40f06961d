package com.caldevia.translate;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Target<R> extends LifecycleCallbacks {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onResourceReady(@NonNull R resource, @Nullable FetchResult<? super R> transition);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull IntPairCallback cb);

    void removeSizeCallback(@NonNull IntPairCallback cb);

    @Nullable
    Request2 getRequest();

    void setRequest(@Nullable Request2 request);
}
