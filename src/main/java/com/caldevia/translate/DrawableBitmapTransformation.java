/*
 * Adapts a Bitmap transformation so Glide can apply it to Drawable resources. The drawable is
 * converted to a pooled bitmap, transformed, and rewrapped as a lazily drawn bitmap drawable.
 * Identity for caching comes entirely from the wrapped transformation, through both the digest and
 * equals/hashCode.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements ResourceTransformation<Drawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;
    /**
     * When true, a drawable that cannot be converted to a bitmap makes transform throw; when
     * false, the original resource passes through untouched.
     */
    public final boolean failOnNonBitmap;

    public DrawableBitmapTransformation(ResourceTransformation<Bitmap> bitmapTransformation, boolean failOnNonBitmap) {
        this.bitmapTransformation = bitmapTransformation;
        this.failOnNonBitmap = failOnNonBitmap;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }

    @Override
    @NonNull
    public final Resource transform(@NonNull GlideContext context, @NonNull Resource resource, int width, int height) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = (Drawable) resource.get();
        // Conversion uses Glide's bitmap pool and the requested width and height; a null result
        // means the drawable could not be turned into a bitmap.
        BitmapResource bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, width, height);
        if (bitmapResource == null) {
            if (this.failOnNonBitmap) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource transformed = this.bitmapTransformation.transform(context, bitmapResource, width, height);
        // An equal result means the transformation changed nothing, so the temporary bitmap
        // resource made for it is released and the original drawable is returned instead of being
        // rewrapped.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            return resource;
        }
        return LazyBitmapDrawableResource.obtain(context.getResources(), transformed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransformation) {
            return this.bitmapTransformation.equals(((DrawableBitmapTransformation) obj).bitmapTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
