/*
 * Shrinks an image file for upload. compress reads only the bounds first, picks a power-of-two
 * sample size that brings the longer side to at most 1600 px, decodes at that size and writes a
 * quality-80 JPEG to a file prefixed compressed_. The two compressImage overloads differ only in
 * where that file is written. saveInputStreamToFile copies a stream to a file and closes both.
 */
package com.caldevia.translate.xuanzutils.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩：长边不超过 1600 像素，JPEG 质量 80，供识别上传。
 */
public final class XuanzImageCompressUtil {
    private static final int MAX_SIDE = 1600;

    public static void saveInputStreamToFile(InputStream input, File file) throws IOException {
        // The input stream is listed in try-with-resources, so it is closed here even though the
        // caller opened it.
        try (InputStream in = input; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /**
     * 压缩拍照保存的文件（file:// 地址），结果放在同一目录
     */
    public static File compressImage(Uri uri) throws IOException {
        File source = new File(uri.getPath());
        // Overwrites any earlier compressed copy with the same name.
        return compress(source, new File(source.getParentFile(), "compressed_" + source.getName()));
    }

    /**
     * 压缩指定路径的图片，结果放在缓存目录
     */
    public static File compressImage(String path, Context context) throws IOException {
        File source = new File(path);
        return compress(source, new File(context.getCacheDir(), "compressed_" + source.getName()));
    }

    private static File compress(File source, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        // If the bounds pass fails, outWidth and outHeight are -1, the loop stops at once and the
        // full decode below returns null.
        int sampleSize = 1;
        // For a 4000 px long side: 4000 / 2 = 2000 is still over 1600, 4000 / 4 = 1000 is not, so
        // sampleSize is 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            // Recycled in finally so the pixels are freed even when writing fails.
            bitmap.recycle();
        }
        return target;
    }
}
