package com.caldevia.translate;

import android.graphics.ImageDecoder;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Scales the image down, keeping its aspect ratio, so that it fits the requested size. A size of
 * 0 or less in either direction keeps the original size; images are never scaled up.
 */
@RequiresApi(28)
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final LoadOptions options;

    public HeaderDecodedListener(int width, int height, @NonNull LoadOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
        Size size = info.getSize();
        if (width <= 0 || height <= 0 || size.getWidth() <= 0 || size.getHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) width / size.getWidth(), (float) height / size.getHeight());
        if (scale < 1f) {
            decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)), Math.max(1, Math.round(size.getHeight() * scale)));
        }
    }
}
