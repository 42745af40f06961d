package com.caldevia.translate;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a Drawable that this code does not own: recycle leaves it alone, and get hands out a new
 * copy from its constant state when there is one, so callers do not share mutable state.
 */
public final class DrawableResource implements Resource<Drawable> {
    public final Drawable drawable;

    public DrawableResource(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    @NonNull
    public Drawable get() {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable();
    }

    /**
     * Estimated as 4 bytes per pixel, at least 1.
     */
    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
