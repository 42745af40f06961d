/*
 * Decodes a GIF from an InputStream by buffering the whole stream into memory and handing the
 * bytes to a ByteBuffer-based GIF decoder. handles checks the disable-animation option first, then
 * sniffs the stream's header with the registered parsers and array pool, and accepts only streams
 * reported as GIF. decode reads the stream to its end, wraps the array without copying, and
 * delegates. A read error makes decode return null instead of throwing.
 */
package com.caldevia.translate;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes {@link InputStream}s to {@link GifDrawable}s.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ObjectPool arrayPool;

    public StreamGifDecoder(ArrayList<ImageHeaderParser> parsers, GifByteBufferDecoder gifDecoder,
                            ObjectPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        InputStream is = (InputStream) source;
        // When animation is disabled, this returns before any header bytes are read from the
        // stream.
        if (options.getOption(GifOptions.DISABLE_ANIMATION)) {
            return false;
        }
        ImageHeaderParser.ImageType type = com.bumptech.glide.load.a_2.b(arrayPool, is, parsers);
        return type == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options)
            throws IOException {
        InputStream is = (InputStream) source;
        byte[] data = inputStreamToBytes(is);
        // Null means reading failed and the failure has already been logged, so no resource is
        // produced.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    /**
     * Reads data from an {@link InputStream} into a byte[].
     *
     * @param is input InputStream, cannot be null
     * @return an byte[] with the data from the InputStream. Returns {@code null} if
     * there is exception during reading from the stream
     */
    @Nullable
    private static byte[] inputStreamToBytes(InputStream is) {
        // Each read fills at most 16384 bytes. A 40,000-byte stream read in full chunks takes
        // reads of 16384, 16384 and 7232 bytes, then a read returning -1.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            // Only nRead bytes are written each time, because the last chunk is usually shorter
            // than the array.
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // The warning is logged only when WARN is enabled for this tag. Any partial data is
            // discarded either way.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
