package com.caldevia.translate;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk cache strategies of image requests (the same as CacheStrategy).
 */
public final class ImageCacheStrategy {
    public static final DiskCacheStrategy DEFAULT = CacheStrategy.DEFAULT;
}
