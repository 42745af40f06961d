package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * Decodes a Bitmap through the platform ImageDecoder at (at most) the requested size. The bitmap
 * is not pooled.
 */
@RequiresApi(28)
public final class ImageDecoderDelegate {

    public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull LoadOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(width, height, options));
        return new BitmapResource(bitmap, new BitmapPoolAdapter());
    }
}
