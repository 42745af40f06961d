package com.caldevia.translate;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A pool that keeps nothing. Every get allocates a new bitmap and put recycles at once, so a
 * bitmap must never be used after put.
 */
public class NoPoolBitmapPool implements BitmapPool {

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
