// Stands in for an obfuscated Glide internal: the image-type lookup over the header parsers.
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevia.translate.ObjectPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2 {
    // Headers are read within the first 5 MiB.
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    /**
     * Type of the image in the stream. Each parser reads from the mark and the stream is reset
     * after it, so the caller can still read the whole stream; a stream without mark support is
     * buffered first.
     */
    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull ObjectPool arrayPool, @Nullable InputStream is, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new BufferedInputStream(is);
        }
        is.mark(MARK_READ_LIMIT);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
