// Stands in for an obfuscated Glide internal: a source of image bytes for the downsampler.
package com.bumptech.glide.load.resource.bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public interface b {
    @NonNull
    InputStream stream();

    /**
     * Reads from a byte buffer, from its start each time.
     */
    final class a_2 implements b {
        public final List<ImageHeaderParser> parsers;
        public final ByteBuffer buffer;
        public final ArrayPool arrayPool;

        public a_2(List<ImageHeaderParser> parsers, ByteBuffer buffer, ArrayPool arrayPool) {
            this.parsers = parsers;
            this.buffer = buffer;
            this.arrayPool = arrayPool;
        }

        @NonNull
        @Override
        public InputStream stream() {
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(buffer));
        }
    }
}
