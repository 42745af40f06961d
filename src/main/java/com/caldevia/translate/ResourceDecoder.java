/*
 * A decoding contract: handles says whether a model and options are supported, decode builds the
 * resource or returns null, and either may throw IOException.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/*
 * Resource decoder
 */
public interface ResourceDecoder<T, Z> {
    @Nullable
    Resource<Z> decode(@NonNull T model, int dataSize, int decodedSize, @NonNull LoadOptions options) throws IOException;

    boolean handles(@NonNull T model, @NonNull LoadOptions options) throws IOException;
}
