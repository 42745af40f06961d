/*
 * Saves a decoded Bitmap resource to a file for an image loading pipeline. It reports TRANSFORMED
 * as its encode strategy. encode picks PNG or JPEG from the bitmap's alpha and returns whether
 * compression succeeded.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a Bitmap resource to a file: PNG when it has alpha, otherwise JPEG at quality 90.
 */
public final class BitmapEncoder implements ResourceEncoder<Bitmap> {

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull LoadOptions options) {
        // TRANSFORMED tells Glide this encoder writes the transformed resource, not the source
        // data.
        return EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean encode(@NonNull Resource<Bitmap> resource, @NonNull File file, @NonNull LoadOptions options) {
        Bitmap bitmap = resource.get();
        // JPEG has no alpha channel, so bitmaps with alpha use PNG, which ignores the quality 90.
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // try-with-resources closes the stream on success and on failure.
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, os);
        } catch (IOException e) {
            // A failure is logged only when debug logging is enabled for this tag; the caller
            // still receives false.
            if (Log.isLoggable("BitmapEncoder", Log.DEBUG)) {
                Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            }
            return false;
        }
    }
}
