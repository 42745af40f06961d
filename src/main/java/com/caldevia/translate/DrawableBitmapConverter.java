package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Turns a Drawable into a Bitmap resource. A BitmapDrawable gives its own bitmap, which is not
 * pooled since the drawable still owns it; other still drawables are drawn into a pooled bitmap
 * of the requested size (or their intrinsic size when none is requested). Animated drawables and
 * drawables without any size give null.
 */
public final class DrawableBitmapConverter {
    private static final String TAG = "DrawableToBitmap";

    @Nullable
    public static BitmapResource convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), new BitmapPoolAdapter());
        }
        if (drawable instanceof Animatable) {
            return null;
        }
        int targetWidth = width > 0 ? width : drawable.getIntrinsicWidth();
        int targetHeight = height > 0 ? height : drawable.getIntrinsicHeight();
        if (targetWidth <= 0 || targetHeight <= 0) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to draw " + drawable + " to Bitmap with no size");
            }
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
