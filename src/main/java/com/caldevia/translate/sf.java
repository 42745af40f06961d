package com.caldevia.translate;

import androidx.annotation.NonNull;

/**
 * Builds an rf from the given registry, and the result must not be null.
 */
public interface sf<T, Y> {
    @NonNull
    rf<T, Y> b(@NonNull yf registry);
}
