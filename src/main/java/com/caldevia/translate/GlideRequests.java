/*
 * Gives Glide a concrete request manager type that only forwards its arguments to
 * ImageRequestManager, so the requests it makes are ImageRequestBuilders and it keeps its default
 * options.
 */
package com.caldevia.translate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager Glide makes for this app (see GeneratedAppGlideModuleImpl).
 */
public final class GlideRequests extends ImageRequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
