/*
 * Static helpers that pass a content description or tooltip text to a SupportMenuItem and return
 * the MenuItem it gives back, so calls can be chained.
 */
package com.caldevia.translate;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompat {
    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem supportMenuItem, @Nullable CharSequence charSequence) {
        return supportMenuItem.setContentDescription(charSequence);
    }

    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem supportMenuItem, @Nullable CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
