/*
 * Lets a BitmapDrawable resource be written to a file by unwrapping its Bitmap and handing it to a
 * bitmap encoder. Both the strategy choice and the encoding are delegated, so this class only
 * adapts the resource type.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

public final class BitmapDrawableEncoder implements ResourceEncoder {
    public final BitmapPool bitmapPool;
    public final ResourceEncoder<Bitmap> encoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, BitmapEncoder bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = bitmapEncoder;
    }

    @Override
    @NonNull
    public final EncodeStrategy getEncodeStrategy(@NonNull LoadOptions loadOptions) {
        return this.encoder.getEncodeStrategy(loadOptions);
    }

    @Override
    public final boolean encode(@NonNull Object obj, @NonNull File file, @NonNull LoadOptions loadOptions) {
        Resource resource = (Resource) obj;
        // The drawable's bitmap is wrapped in a new BitmapResource tied to the pool, so the
        // delegate receives the Bitmap resource type it expects. A resource that does not hold a
        // BitmapDrawable fails with ClassCastException.
        return this.encoder.encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), this.bitmapPool), file, loadOptions);
    }
}
