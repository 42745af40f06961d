/*
 * Wraps a byte array as a Glide Resource whose size is the array length. The array is checked when
 * it is constructed, and recycle does nothing, so the array is left for the garbage collector.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final void recycle() {
    }
}
