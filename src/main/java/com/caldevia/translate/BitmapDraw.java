package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * Drawing helpers for bitmap transformations.
 */
public final class BitmapDraw {
    // Filtering and dithering keep scaled bitmaps smooth.
    public static final Paint DEFAULT_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Draws inBitmap into targetBitmap through the matrix; the canvas is detached afterwards.
     */
    public static void applyMatrix(@NonNull Bitmap inBitmap, @NonNull Bitmap targetBitmap, Matrix matrix) {
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(inBitmap, matrix, DEFAULT_PAINT);
        canvas.setBitmap(null);
    }
}
