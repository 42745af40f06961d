// Stand-in for the Youdao SDK's OCR translator: reads the image with tesseract and translates each line by the shared dictionary.
package com.youdao.sdk.ydonlinetranslate;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class OcrTranslate {
    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    /**
     * imageBase64 is the whole image file in Base64 (line breaks allowed). Works on a worker thread;
     * the listener hears the regions, one per line read, or the error there.
     */
    public void lookup(String imageBase64, String requestId, OcrTranslateListener listener) {
        new Thread(() -> {
            File image = null;
            try {
                image = File.createTempFile("ocr", ".img");
                Files.write(image.toPath(), Base64.getMimeDecoder().decode(imageBase64));
                String from = parameters.from.getCode();
                String to = parameters.to.getCode();
                List<Region> regions = new ArrayList<>();
                for (String line : standin.Ocr.lines(image, parameters.from == com.youdao.sdk.app.Language.AUTO ? null : from)) {
                    regions.add(new Region(line, standin.Dictionary.translate(line, from, to)));
                }
                listener.onResult(new OCRTranslateResult(regions), imageBase64, requestId);
            } catch (IOException | RuntimeException e) {
                listener.onError(SpeechTranslateHelper.TranslateErrorCode.TRANSLATE_FAILED, requestId);
            } finally {
                if (image != null) {
                    image.delete();
                }
            }
        }, "youdao-ocr").start();
    }
}
