package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 字节缓冲区位图解码器
 * <p>
 * 将 ByteBuffer 数据交给底层位图解码器解码。
 */
public final class ByteBufferBitmapDecoder implements ResourceDecoder {
    /**
     * 底层位图解码器，负责真实的解码工作
     */
    public final Downsampler bitmapDecoder;

    /**
     * 构造方法
     *
     * @param bitmapDecoder 位图解码器实例
     */
    public ByteBufferBitmapDecoder(Downsampler bitmapDecoder) {
        this.bitmapDecoder = bitmapDecoder;
    }

    /**
     * 判断是否可以处理给定的数据
     * <p>
     * ByteBuffer 数据始终视为可处理
     *
     * @param source  输入数据（ByteBuffer）
     * @param options 解码选项
     * @return 始终返回 true
     */
    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        // The cast still throws ClassCastException for non-ByteBuffer input, although the result
        // is accepted either way.
        ByteBuffer byteBuffer = (ByteBuffer) source;
        return true;
    }

    /**
     * 解码 ByteBuffer 数据
     *
     * @param source       输入数据（ByteBuffer）
     * @param outWidth     期望的输出宽度
     * @param outHeight    期望的输出高度
     * @param options      解码选项
     * @return 包含 Bitmap 的资源对象
     */
    @Override
    public final BitmapResource decode(@NonNull Object source, int outWidth, int outHeight, @NonNull LoadOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        // The buffer is wrapped together with two of the decoder's own fields. It is then decoded
        // at the requested size, and any IOException propagates to the caller.
        return (BitmapResource) bitmapDecoder.decode(byteBuffer, outWidth, outHeight, new Options());
    }
}
