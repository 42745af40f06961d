/*
 * Converts a decoded Bitmap resource into a byte-array resource. It compresses the bitmap into an
 * in-memory stream using the JPEG format and quality 100 set by the constructor, then recycles the
 * input resource.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegEncoder implements ResourceTransformer<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegEncoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> decoded, @NonNull LoadOptions options) {
        // The bitmap is compressed before the resource is recycled, so its pixels are still valid
        // while they are read. The options argument is not consulted.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = decoded.get();
        bitmap.compress(format, quality, os);
        decoded.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
