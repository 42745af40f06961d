package com.caldevia.translate;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes data of type T to a file; returns false when the write failed.
 */
public interface Encoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull LoadOptions options);
}
