/*
 * Buffers bytes bound for a file stream in an array taken from an ObjectPool and passes them on in
 * whole-buffer chunks. Single-byte writes and array writes both fill the buffer and push it to the
 * wrapped stream once it is full. flush drains whatever remains. close drains the buffer, closes
 * the wrapped stream and hands the array back to the pool, leaving buffer null.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that buffers writes in an array borrowed from a pool and returns it on close.
 */
public final class PooledBufferOutputStream extends OutputStream {
    /**
     * Number of valid bytes at the start of buffer that are still waiting to be written to out.
     */
    public int bufferedCount;
    @NonNull
    public final OutputStream out;
    public ObjectPool pool;
    public byte[] buffer;

    public PooledBufferOutputStream(@NonNull FileOutputStream outputStream, @NonNull ObjectPool pool) {
        out = outputStream;
        this.pool = pool;
        this.buffer = pool.getOrCreate(65536, byte[].class);
    }

    @Override
    public final void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        // The null check stops a second close from giving the same array back to the pool twice.
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        if (bufferedCount > 0) {
            out.write(buffer, 0, bufferedCount);
            bufferedCount = 0;
        }
        out.flush();
    }


    @Override
    public final void write(int c) throws IOException {
        byte[] byteArray = this.buffer;
        int i = bufferedCount;
        bufferedCount = i + 1;
        byteArray[i] = (byte) c;
        if (bufferedCount != byteArray.length || bufferedCount <= 0) {
            return;
        }
        out.write(byteArray, 0, bufferedCount);
        bufferedCount = 0;
    }


    @Override
    public final void write(@NonNull byte[] data) throws IOException {
        write(data, 0, data.length);
    }


    @Override
    public final void write(@NonNull byte[] data, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int position = offset + written;
            // large writes with an empty buffer bypass it
            if (bufferedCount == 0 && remaining >= buffer.length) {
                out.write(data, position, remaining);
                return;
            }
            // Example with a 65536-byte buffer already holding 60000 bytes and a 10000-byte write:
            // 5536 bytes fill the buffer and are flushed. The loop then buffers the remaining
            // 4464, because a chunk smaller than the buffer is never passed straight through.
            int min = Math.min(remaining, buffer.length - bufferedCount);
            System.arraycopy(data, position, buffer, bufferedCount, min);
            bufferedCount += min;
            written += min;
            byte[] byteArray = this.buffer;
            if (bufferedCount == byteArray.length && bufferedCount > 0) {
                out.write(byteArray, 0, bufferedCount);
                bufferedCount = 0;
            }
        } while (written < length);
    }
}
