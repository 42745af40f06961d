package com.caldevia.translate;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * One way of reading the device's OAID; null when this way is not supported.
 */
public interface IdentifierSource {
    @Nullable
    String getOaid(Context context);
}
