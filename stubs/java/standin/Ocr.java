// Stand-in text recognition for the OCR stand-ins: reads text lines from an image with Debian's tesseract.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Ocr {
    private Ocr() {
    }

    /**
     * Text lines that tesseract reads in the image, blank lines left out. lang is a language code in
     * Youdao style (zh-CHS) or Microsoft style (zh-Hans); Chinese reads with chi_sim, other languages
     * with eng, null/""/auto with both.
     */
    public static List<String> lines(File image, String lang) {
        File err = null;
        try {
            err = File.createTempFile("ocr", ".err");
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout", "-l", tesseractLanguages(lang))
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectError(err)
                    .start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract exit " + exit + ": " + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim());
            }
            List<String> lines = new ArrayList<>();
            for (String line : out.split("\n")) {
                String text = line.trim();
                if (!text.isEmpty()) {
                    lines.add(text);
                }
            }
            return lines;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new UncheckedIOException(new IOException(e));
        } finally {
            if (err != null) {
                err.delete();
            }
        }
    }

    static String tesseractLanguages(String lang) {
        if (lang == null || lang.isEmpty() || lang.equalsIgnoreCase("auto")) {
            return "eng+chi_sim";
        }
        if (lang.toLowerCase().startsWith("zh")) {
            return "chi_sim";
        }
        return "eng";
    }
}
