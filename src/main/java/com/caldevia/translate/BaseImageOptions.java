package com.caldevia.translate;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Options of an image request that callers may set through a plain options reference.
 */
public interface BaseImageOptions {
    @NonNull
    BaseImageOptions transform(@NonNull DownsampleStrategy downsampleStrategy, @NonNull Transformation<Bitmap> transformation);
}
