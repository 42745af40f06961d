/*
 * Decodes an image held in a ByteBuffer on API 28 and up. It wraps the buffer in an ImageDecoder
 * source and hands that source, with the requested size and options, to the ImageDecoderDelegate
 * held in the decoder field.
 */
package com.caldevia.translate;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Uses {@link ImageDecoderDelegate} to decode {@link ByteBuffer} bytes.
 */
@RequiresApi(28)
public final class ByteBufferImageDecoder implements ResourceDecoder {
  public final ImageDecoderDelegate decoder = new ImageDecoderDelegate();

  @Override
  public final boolean handles(@NonNull Object source, @NonNull LoadOptions options)
      throws IOException {
    ByteBuffer bytes = (ByteBuffer) source;
    // Every source is accepted. The cast above throws ClassCastException if the source is not a
    // ByteBuffer.
    return true;
  }

  @Override
  public final Resource decode(
          @NonNull Object source, int width, int height, @NonNull LoadOptions options)
      throws IOException {
    ByteBuffer bytes = (ByteBuffer) source;
    ImageDecoder.Source imageSource = ImageDecoder.createSource(bytes);
    return decoder.decode(imageSource, width, height, options);
  }
}
