package com.caldevia.translate;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A pool that keeps nothing. Every get allocates a new bitmap and put recycles at once, so a
 * bitmap must never be used after put.
 */
public class NoPoolBitmapPool implements BitmapPool {

  /**
   * Nothing is kept, so the size limit is 0 and the multiplier changes nothing.
   */
  @Override
  public final long getMaxSize() {
    return 0;
  }

  @Override
  public final void setSizeMultiplier(float sizeMultiplier) {
    // Do nothing.
  }

  @Override
  public final void clearMemory() {
    // Do nothing.
  }

  @Override
  public final void trimMemory(int level) {
    // Do nothing.
  }

  @Override
  @NonNull
  public final Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  @NonNull
  public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void put(Bitmap bitmap) {
    bitmap.recycle();
  }
}
