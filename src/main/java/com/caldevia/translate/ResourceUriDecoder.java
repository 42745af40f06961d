/*
 * Decodes android.resource URIs into bitmaps. handles accepts only that scheme, and decode loads
 * the URI as a drawable through the delegate loader and converts it to a bitmap of the requested
 * size using the bitmap pool. Both methods cast the source to Uri, so they expect the same kind of
 * object.
 */
package com.caldevia.translate;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class ResourceUriDecoder implements ResourceDecoder {
  public final UriLoader delegateLoader;
  public final BitmapPool bitmapPool;

  public ResourceUriDecoder(UriLoader delegateLoader, BitmapPool bitmapPool) {
    this.delegateLoader = delegateLoader;
    this.bitmapPool = bitmapPool;
  }

  @Nullable
  @Override
  public final BitmapResource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
    Uri uri = (Uri) source;
    // The loaded resource is cast to DrawableResource below, so any other Resource type fails with
    // ClassCastException.
    Resource resource = delegateLoader.loadDrawable(uri, options);
    // A null load yields null rather than an exception. width and height reach the converter unchanged.
    return resource == null ? null : DrawableBitmapConverter.convert(bitmapPool, (Drawable) ((DrawableResource) resource).get(), width, height);
  }

  @Override
  public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
    // The scheme comparison is exact and case-sensitive; a URI without a scheme gives null, and
    // the check returns false.
    return "android.resource".equals(((Uri) source).getScheme());
  }
}
