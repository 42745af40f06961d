/*
 * Glide bitmap transformation that scales an image evenly until it fills the requested size, then
 * crops the overflow equally from both sides. Equality, hash and disk-cache digest are fixed for
 * the class, so every instance counts as the same transformation for caching.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  @Override
  public int hashCode() {
    return -599754482;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transform(
      @NonNull BitmapPool pool,
      @NonNull Bitmap toTransform,
      int outWidth,
      int outHeight) {
    Paint paint = BitmapDraw.DEFAULT_PAINT;
    // An image already at the target size is returned as is, and no pooled bitmap is taken.
    if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
      return toTransform;
    }
    // 等比缩放至填满目标尺寸，居中裁掉多余部分
    Matrix matrix = new Matrix();
    float scale;
    float dx = 0.0F;
    float dy;
    // Aspect ratios are compared by cross-multiplying: for a 200x100 source and a 100x100 target,
    // 20000 > 10000, so height sets the scale to 1 and dx becomes -50, which trims 50 pixels from
    // each side.
    if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
      scale = (float) outHeight / toTransform.getHeight();
      dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
      dy = 0.0F;
    } else {
      scale = (float) outWidth / toTransform.getWidth();
      dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
    }
    matrix.setScale(scale, scale);
    matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
    // A source with a null config falls back to ARGB_8888.
    Bitmap result = pool.getDirty(outWidth, outHeight,
        toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
    result.setHasAlpha(toTransform.hasAlpha());
    BitmapDraw.applyMatrix(toTransform, result, matrix);
    return result;
  }
}
