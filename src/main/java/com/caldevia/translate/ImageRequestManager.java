/*
 * Makes every typed request an ImageRequestBuilder bound to this manager and records the last
 * options passed to setRequestOptions. ImageRequestBuilder.applyDefaults reads defaultOptions,
 * which stays null until options are set on the manager.
 */
package com.caldevia.translate;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request manager: its requests are ImageRequestBuilders, and it remembers the default
 * options it was given so that requests can apply them again.
 */
public class ImageRequestManager extends RequestManager {
    public final Glide glide;
    public final Context context;
    @Nullable
    public RequestOptions defaultOptions;

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
        this.glide = glide;
        this.context = context;
    }

    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Glide's load and asDrawable helpers go through as(), so they also give
        // ImageRequestBuilders.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    protected synchronized void setRequestOptions(@NonNull RequestOptions toSet) {
        // The value is stored before the parent call, and the method is synchronized, so the
        // recorded copy and the parent's options change together.
        defaultOptions = toSet;
        super.setRequestOptions(toSet);
    }
}
