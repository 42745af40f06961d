/*
 * Color filter that draws one color in SRC_ATOP mode, so it tints drawn pixels while keeping their
 * alpha.
 */
package com.caldevia.translate;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public final class SrcAtopColorFilter extends PorterDuffColorFilter {

    public SrcAtopColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
