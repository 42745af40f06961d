/*
 * Adapts the app's ResourceDecoder interface to Glide's ByteBufferGifDecoder. Both handles and
 * decode build a fresh Glide Options from the app's LoadOptions on every call and pass the bytes
 * through unchanged. Only the disable-animation flag crosses over, so the GIF decoder never sees
 * any other option in LoadOptions.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes GIF bytes into a GifDrawable through Glide's own GIF decoder, carrying the
 * disable-animation option over.
 */
public final class GifByteBufferDecoder implements ResourceDecoder<ByteBuffer, GifDrawable> {
    public final ByteBufferGifDecoder decoder;

    public GifByteBufferDecoder(ByteBufferGifDecoder decoder) {
        this.decoder = decoder;
    }

    @Nullable
    @Override
    public Resource<GifDrawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull LoadOptions options) throws IOException {
        // Width and height pass through unchanged; as the annotation allows, the result may be
        // null when the bytes do not decode as a GIF.
        return decoder.decode(source, width, height, toGlideOptions(options));
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull LoadOptions options) throws IOException {
        // Glide's decoder reports false when disable-animation is set, and otherwise checks the
        // header for a GIF; this is why the flag has to be copied over.
        return decoder.handles(source, toGlideOptions(options));
    }

    private static Options toGlideOptions(LoadOptions options) {
        return new Options().set(GifOptions.DISABLE_ANIMATION, options.getOption(GifOptions.DISABLE_ANIMATION));
    }
}
