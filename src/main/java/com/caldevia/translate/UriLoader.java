/*
 * Resolves an android.resource URI to a drawable. It picks whose resources to read from the
 * authority and the resource id from the path, and it returns null on each lookup failure instead
 * of throwing.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * Loads the drawable named by an android.resource URI, either
 * android.resource://package/id or android.resource://package/type/name.
 */
public final class UriLoader {
    public final Context context;

    public UriLoader(Context context) {
        // Keeps only the application context, so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null when the URI names no drawable.
     */
    @Nullable
    public DrawableResource loadDrawable(@NonNull Uri uri, @NonNull LoadOptions options) {
        String packageName = uri.getAuthority();
        Context target;
        try {
            // A null authority or this app's own package reuses the stored context. Any other
            // package needs a package context, and a package that is not installed returns null.
            target = packageName == null || packageName.equals(context.getPackageName())
                    ? context : context.createPackageContext(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        int id = 0;
        if (segments.size() == 1) {
            try {
                id = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (segments.size() == 2) {
            // Two segments are type then name. For example, drawable/icon looks up "icon" of type
            // "drawable", and getIdentifier gives 0 when no such resource exists.
            id = target.getResources().getIdentifier(segments.get(1), segments.get(0), target.getPackageName());
        }
        // Zero also covers a path of zero segments or of three or more.
        if (id == 0) {
            return null;
        }
        Drawable drawable = ResourcesCompat.getDrawable(target.getResources(), id, target.getTheme());
        return drawable == null ? null : new DrawableResource(drawable);
    }
}
