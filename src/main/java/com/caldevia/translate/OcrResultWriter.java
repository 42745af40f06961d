/*
 * Decodes the photo, draws each recognized line's bounding polygon on a mutable ARGB_8888 copy as
 * a translucent blue fill with a solid blue outline, and saves the result as a JPEG at quality 90
 * to outPath.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.caldevia.translate.xuanztranslation.ocr.RLine;
import com.caldevia.translate.xuanztranslation.ocr.ROCRResult;
import com.caldevia.translate.xuanztranslation.ocr.RReadResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 识别结果图：在原图上框出识别到的每一行文字，写到 outPath。
 */
public final class OcrResultWriter {

    public static void write(InputStream photo, Result<ROCRResult> result, String outPath) throws IOException {
        Bitmap source;
        // try-with-resources closes the caller's stream here, whether or not decoding succeeds.
        try (InputStream in = photo) {
            source = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot decode; this turns that into an
        // IOException.
        if (source == null) {
            throw new IOException("cannot decode photo");
        }
        // Canvas needs a mutable bitmap, and a decoded bitmap may be immutable, hence the copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.argb(60, 21, 122, 255));
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setColor(Color.rgb(21, 122, 255));
        stroke.setStyle(Paint.Style.STROKE);
        // The stroke scales with width: a 1200 px wide image gives 4 px, and anything under 600 px
        // keeps the 2 px minimum.
        stroke.setStrokeWidth(Math.max(2f, bitmap.getWidth() / 300f));
        for (RReadResult page : result.data.getAnalyzeResult().getReadResults()) {
            for (RLine line : page.getLines()) {
                // The box is a flat list x0, y0, x1, y1 and so on; a list with fewer than two
                // values throws on get.
                List<Double> box = line.getBoundingBox();
                Path path = new Path();
                path.moveTo(box.get(0).floatValue(), box.get(1).floatValue());
                // Pairs are read only while both x and y exist, so an odd trailing value is
                // ignored; eight values give a four-corner polygon.
                for (int i = 2; i + 1 < box.size(); i += 2) {
                    path.lineTo(box.get(i).floatValue(), box.get(i + 1).floatValue());
                }
                path.close();
                canvas.drawPath(path, fill);
                canvas.drawPath(path, stroke);
            }
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        source.recycle();
        bitmap.recycle();
    }
}
