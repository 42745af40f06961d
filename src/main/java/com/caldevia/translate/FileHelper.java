/*
 * Gives file locations in the app's private storage for camera photos and OCR result images, and
 * turns byte counts into short size text.
 */
package com.caldevia.translate;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 拍照文件、缓存文件与文件大小文本。
 */
public final class FileHelper {

    /**
     * 拍照保存的图片文件（应用私有目录，按时间命名）
     */
    public static File createImageFile(Context context) {
        File dir = new File(context.getFilesDir(), "pictures");
        // The result of mkdirs is not checked; it also returns false when the directory already
        // exists, and the path is used either way.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 识别结果图片的缓存文件；无法创建时返回 null
     */
    public static File getCacheFile(Context context) {
        try {
            // createTempFile puts a random part between the prefix and the suffix, so each call
            // gives a new empty file.
            return File.createTempFile("ocr_", ".jpg", context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * For example, 1536 gives "1.5KB" and 1048576 gives "1.0MB"; Locale.US keeps the decimal point
     * a dot.
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }
}
