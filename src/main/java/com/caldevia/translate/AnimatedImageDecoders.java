/*
 * Glide-style decoders that turn a ByteBuffer or an InputStream into an animated drawable through
 * the platform ImageDecoder. Each inner decoder's handles check reads the image type using the
 * parser list held by the shared outer object, and the stream path also uses its pool. Animated
 * WebP is accepted, and animated AVIF is accepted only from API 31. Decoding goes through
 * decodeAnimated, which rejects still results and wraps the drawable in a resource that reports a
 * size estimate and stops playback on recycle.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(28)
public final class AnimatedImageDecoders {
    public final List<ImageHeaderParser> parsers;
    public final ObjectPool arrayPool;
    public AnimatedImageDecoders(ArrayList parsers, ObjectPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * The header listener gets the requested width, height and options. A source that decodes to a
     * non-animated drawable fails with IOException instead of being returned.
     */
    public static AnimatedDrawableResource decodeAnimated(@NonNull ImageDecoder.Source source, int width, int height, @NonNull LoadOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) drawable;
        return new AnimatedDrawableResource(animatedImageDrawable);
    }

    public static final class ByteBufferAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoders decoder;

        public ByteBufferAnimatedDecoder(AnimatedImageDecoders decoder) {
            this.decoder = decoder;
        }

        @Override
        public final Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
            return decodeAnimated(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
        }

        @Override
        public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(decoder.parsers,
                    (ByteBuffer) source);
            // Animated WebP passes at any API level, but animated AVIF passes only when SDK_INT is
            // 31 or higher. So on API 30 an animated AVIF returns false, and so does every other
            // type.
            if (imageType != ImageHeaderParser.ImageType.ANIMATED_WEBP
                    && ((Build.VERSION.SDK_INT < 31)
                    || (imageType != ImageHeaderParser.ImageType.ANIMATED_AVIF))) {
                return false;
            }
            return true;
        }
    }

    public static final class StreamAnimatedDecoder implements ResourceDecoder {

        public final AnimatedImageDecoders decoder;

        public StreamAnimatedDecoder(AnimatedImageDecoders decoder) {
            this.decoder = decoder;
        }

        @Override
        public final Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
            InputStream inputStream = (InputStream) source;
            // The whole stream is read into a ByteBuffer before the ImageDecoder source is made,
            // so the full encoded image is held in memory during decoding.
            return decodeAnimated(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), width, height, options);
        }

        @Override
        public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
            InputStream inputStream = (InputStream) source;
            AnimatedImageDecoders animatedImageDecoders = this.decoder;
            // Unlike the buffer path, this passes the shared pool, the stream and the parsers to
            // a_2.b. The type it returns goes through the same WebP/AVIF test.
            ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a_2.b(animatedImageDecoders.arrayPool, inputStream, animatedImageDecoders.parsers);
            if (imageType != ImageHeaderParser.ImageType.ANIMATED_WEBP && ((Build.VERSION.SDK_INT < 31) || (imageType != ImageHeaderParser.ImageType.ANIMATED_AVIF))) {
                return false;
            }
            return true;
        }
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        @NonNull
        public final Class<Drawable> getResourceClass() {
            // Reports the general Drawable class rather than AnimatedImageDrawable.
            return Drawable.class;
        }

        @Override
        @NonNull
        public final Object get() {
            return this.drawable;
        }

        @Override
        public final int getSize() {
            // The estimate is the ARGB_8888 byte size of the intrinsic dimensions, doubled. For
            // example, a 100x100 image gives 100*100*4 = 40,000 bytes, and doubled that is 80,000.
            return Util.getBitmapByteSize(this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public final void recycle() {
            // Recycling only stops playback and drops the animation callbacks. get() still returns
            // the same drawable afterward.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

}
