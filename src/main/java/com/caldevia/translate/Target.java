/*
 * Contract for a load target that gets the request's lifecycle events: a placeholder on start, the
 * resource with an optional transition when ready, an error drawable on failure, and a placeholder
 * on clear. It also handles size callbacks and holds the current request.
 */
package com.caldevia.translate;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleCallbacks {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull SizeReadyCallback cb);

    void removeSizeCallback(@NonNull SizeReadyCallback cb);

    @Nullable
    Request getRequest();

    void setRequest(@Nullable Request request);
}
