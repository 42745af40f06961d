// Stands in for an obfuscated Glide internal: the downsampler, here handing the work to Glide's own Downsampler.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.caldevia.translate.LoadOptions;

import java.io.IOException;
import java.util.List;

public final class a_2 {
    // Callbacks that do nothing.
    public static final Downsampler.DecodeCallbacks k = new Downsampler.DecodeCallbacks() {
        @Override
        public void onObtainBounds() {
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
        }
    };

    public final List<ImageHeaderParser> c_3;
    public final ArrayPool d;
    public final Downsampler downsampler;

    public a_2(List<ImageHeaderParser> parsers, DisplayMetrics displayMetrics, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.c_3 = parsers;
        this.d = arrayPool;
        this.downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, arrayPool);
    }

    /**
     * Decodes the reader's image at (about) the requested size; null when it gives no bitmap.
     */
    @Nullable
    public BitmapResource a(@NonNull b reader, int width, int height, @NonNull LoadOptions options, @NonNull Downsampler.DecodeCallbacks callbacks) throws IOException {
        return (BitmapResource) downsampler.decode(reader.stream(), width, height, new Options(), callbacks);
    }
}
