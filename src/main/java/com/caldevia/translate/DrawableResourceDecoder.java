/*
 * Wraps an already decoded Drawable in a DrawableResource. handles accepts every source, and
 * decode ignores width, height and options; a null drawable yields null.
 */
package com.caldevia.translate;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public final class DrawableResourceDecoder implements ResourceDecoder {
    @Override
    @Nullable
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        // A source that is not a Drawable throws ClassCastException here, even though handles
        // returned true for it.
        Drawable drawable = ((Drawable) source);
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object drawable, @NonNull LoadOptions options) throws IOException {
        return true;
    }
}
