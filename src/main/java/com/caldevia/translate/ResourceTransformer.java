package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a resource of one type into a resource of another type (for example Bitmap into bytes).
 */
public interface ResourceTransformer<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull LoadOptions options);
}
