package com.caldevia.translate;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk cache strategies of image requests.
 */
public final class CacheStrategy {
    // Glide picks what to keep from the data source.
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
