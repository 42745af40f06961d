// Stand-in for Microsoft Translator v3 (detect, translate, transliterate, languages) by the shared dictionary, and Read OCR v3.2 by tesseract.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class CognitiveApi {

    /** Read operations: id -> result JSON (status notStarted/running/succeeded/failed). */
    private static final Map<String, Map<String, Object>> operations = new ConcurrentHashMap<>();

    private CognitiveApi() {
    }

    // ---------------------------------------------------------------- translator

    static void translator(Server.Call call, String operation) throws IOException {
        if (!call.param("api-version").equals("3.0")) {
            call.json(400, Server.error(400021, "The API version parameter is missing or invalid."));
            return;
        }
        List<String> texts = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                texts.add(element.getAsJsonObject().get("Text").getAsString());
            }
        } catch (RuntimeException e) {
            call.json(400, Server.error(400074, "The body of the request is not valid JSON."));
            return;
        }
        switch (operation) {
            case "detect" -> detect(call, texts);
            case "translate" -> translate(call, texts);
            default -> transliterate(call, texts);
        }
    }

    private static Map<String, Object> detected(String text) {
        String language = Dictionary.detect(text);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("language", language);
        // a script of its own tells the language; Latin text is as sure as the share of known words
        double score = language.equals("en") || language.equals("fr") ? Dictionary.coverage(text, language) : 1.0;
        item.put("score", Math.round(score * 100) / 100.0);
        item.put("isTranslationSupported", Dictionary.languages().contains(language) && !language.equals("zh-Latn"));
        // Only zh-Hans is marked transliterable here, while the Translator service also reports
        // other languages with scripts of their own, such as Japanese, as transliterable.
        item.put("isTransliterationSupported", language.equals("zh-Hans"));
        return item;
    }

    private static void detect(Server.Call call, List<String> texts) throws IOException {
        List<Object> answer = new ArrayList<>();
        for (String text : texts) {
            answer.add(detected(text));
        }
        call.json(200, answer);
    }

    private static void translate(Server.Call call, List<String> texts) throws IOException {
        List<String> targets = call.params("to");
        if (targets.isEmpty()) {
            call.json(400, Server.error(400036, "The target language is not valid."));
            return;
        }
        String from = call.param("from");
        List<String> scripts = call.params("toScript");
        List<Object> answer = new ArrayList<>();
        for (String text : texts) {
            Map<String, Object> item = new LinkedHashMap<>();
            String source = from;
            if (from.isEmpty()) {
                Map<String, Object> detected = detected(text);
                item.put("detectedLanguage", Map.of("language", detected.get("language"), "score", detected.get("score")));
                source = (String) detected.get("language");
            }
            List<Object> translations = new ArrayList<>();
            for (int i = 0; i < targets.size(); i++) {
                String to = targets.get(i);
                String translated = Dictionary.translate(text, source, to);
                Map<String, Object> translation = new LinkedHashMap<>();
                translation.put("text", translated);
                translation.put("to", to);
                if (i < scripts.size()) {
                    String transliterated = Dictionary.transliterate(translated, to, "Hans", scripts.get(i));
                    if (transliterated != null) {
                        translation.put("transliteration", Map.of("text", transliterated, "script", scripts.get(i)));
                    }
                }
                translations.add(translation);
            }
            item.put("translations", translations);
            answer.add(item);
        }
        call.json(200, answer);
    }

    private static void transliterate(Server.Call call, List<String> texts) throws IOException {
        String toScript = call.param("toScript");
        List<Object> answer = new ArrayList<>();
        for (String text : texts) {
            String result = Dictionary.transliterate(text, call.param("language"), call.param("fromScript"), toScript);
            if (result == null) {
                call.json(400, Server.error(400017, "A value provided for a script is not valid."));
                return;
            }
            answer.add(Map.of("text", result, "script", toScript));
        }
        call.json(200, answer);
    }

    /**
     * Answers only the translation and transliteration scopes, the latter with the single zh-Hans
     * Hans-to-Latn path; the service also returns the dictionary scope and lists more languages
     * and scripts.
     */
    static void languages(Server.Call call) throws IOException {
        if (!call.param("api-version").equals("3.0")) {
            call.json(400, Server.error(400021, "The API version parameter is missing or invalid."));
            return;
        }
        JsonObject names = JsonParser.parseString(Files.readString(Data.file("languages.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, Object> translation = new TreeMap<>();
        for (String code : Dictionary.languages()) {
            if (names.has(code)) {
                translation.put(code, names.get(code));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("translation", translation);
        if (names.has("zh-Hans")) {
            JsonObject chinese = names.getAsJsonObject("zh-Hans").deepCopy();
            JsonArray scripts = new JsonArray();
            JsonObject hans = new JsonObject();
            hans.addProperty("code", "Hans");
            JsonArray toLatn = new JsonArray();
            JsonObject latn = new JsonObject();
            latn.addProperty("code", "Latn");
            toLatn.add(latn);
            hans.add("toScripts", toLatn);
            scripts.add(hans);
            chinese.add("scripts", scripts);
            answer.put("transliteration", Map.of("zh-Hans", chinese));
        }
        call.json(200, answer);
    }

    // ---------------------------------------------------------------- Read OCR

    static void readAnalyze(Server.Call call) throws IOException {
        // No query parameter is read, so language, pages and readingOrder, which Read v3.2
        // honours, change nothing; a PDF, which the service also takes, fails the image check
        // below.
        byte[] image = call.body;
        if (!isImage(image)) {
            call.json(400, Server.error("InvalidImageFormat", "Input data is not a valid image."));
            return;
        }
        String id = java.util.UUID.randomUUID().toString();
        String now = Instant.now().toString();
        Map<String, Object> operation = new LinkedHashMap<>();
        // Each operation starts as running, so the notStarted status the service may report first
        // never appears here.
        operation.put("status", "running");
        operation.put("createdDateTime", now);
        operation.put("lastUpdatedDateTime", now);
        operations.put(id, operation);
        Server.executor().execute(() -> recognize(operation, image));
        call.exchange.getResponseHeaders().set("Operation-Location", Server.url("vision/v3.2/read/analyzeResults/" + id));
        call.send(202, "application/json; charset=utf-8", new byte[0]);
    }

    static void readResult(Server.Call call, String id) throws IOException {
        Map<String, Object> operation = operations.get(id);
        if (operation == null) {
            call.json(404, Server.error("NotFound", "The requested resource was not found."));
            return;
        }
        synchronized (operation) {
            call.json(200, operation);
        }
    }

    private static boolean isImage(byte[] b) {
        if (b.length < 8) {
            return false;
        }
        return ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8)                       // JPEG
                || ((b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') // PNG
                || (b[0] == 'B' && b[1] == 'M')                                          // BMP
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F')                           // GIF
                || (b[0] == 'I' && b[1] == 'I' && b[2] == 42) || (b[0] == 'M' && b[1] == 'M' && b[3] == 42); // TIFF
    }

    private static void recognize(Map<String, Object> operation, byte[] image) {
        Map<String, Object> readResult;
        String status;
        try {
            readResult = readPage(image);
            status = "succeeded";
        } catch (Exception e) {
            readResult = null;
            status = "failed";
        }
        synchronized (operation) {
            operation.put("status", status);
            operation.put("lastUpdatedDateTime", Instant.now().toString());
            if (readResult != null) {
                Map<String, Object> analyze = new LinkedHashMap<>();
                analyze.put("version", "3.2.0");
                analyze.put("modelVersion", "2022-04-30");
                analyze.put("readResults", List.of(readResult));
                operation.put("analyzeResult", analyze);
            }
        }
    }

    /**
     * One page: tesseract's words (TSV output, languages as standin.Ocr chooses for any language),
     * grouped into its lines, each with its box as four corners.
     */
    private static Map<String, Object> readPage(byte[] image) throws IOException, InterruptedException {
        File input = File.createTempFile("standin-read", ".img");
        File err = File.createTempFile("standin-read", ".err");
        try {
            Files.write(input.toPath(), image);
            Process process = new ProcessBuilder("tesseract", input.getAbsolutePath(), "stdout",
                    "-l", Ocr.tesseractLanguages(null), "tsv")
                    .redirectError(err)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .start();
            String tsv = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract: " + Files.readString(err.toPath()).trim());
            }
            int pageWidth = 0, pageHeight = 0;
            Map<String, List<String[]>> lines = new LinkedHashMap<>();
            for (String row : tsv.split("\n")) {
                String[] f = row.split("\t", -1);
                if (f.length < 12 || !f[0].matches("\\d+")) {
                    continue;
                }
                if (f[0].equals("1")) {
                    pageWidth = Integer.parseInt(f[8]);
                    pageHeight = Integer.parseInt(f[9]);
                } else if (f[0].equals("5") && !f[11].trim().isEmpty()) {
                    lines.computeIfAbsent(f[2] + "/" + f[3] + "/" + f[4], k -> new ArrayList<>()).add(f);
                }
            }
            List<Object> lineList = new ArrayList<>();
            for (List<String[]> words : lines.values()) {
                int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r = 0, b = 0;
                StringBuilder text = new StringBuilder();
                List<Object> wordList = new ArrayList<>();
                for (String[] w : words) {
                    int wl = Integer.parseInt(w[6]), wt = Integer.parseInt(w[7]);
                    int wr = wl + Integer.parseInt(w[8]), wb = wt + Integer.parseInt(w[9]);
                    l = Math.min(l, wl);
                    t = Math.min(t, wt);
                    r = Math.max(r, wr);
                    b = Math.max(b, wb);
                    String word = w[11].trim();
                    if (text.length() > 0 && !(text.charAt(text.length() - 1) >= 0x2E80 && word.charAt(0) >= 0x2E80)) {
                        text.append(' ');
                    }
                    text.append(word);
                    Map<String, Object> wordItem = new LinkedHashMap<>();
                    wordItem.put("boundingBox", box(wl, wt, wr, wb));
                    wordItem.put("text", word);
                    wordItem.put("confidence", Math.max(0, Double.parseDouble(w[10])) / 100.0);
                    wordList.add(wordItem);
                }
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("boundingBox", box(l, t, r, b));
                line.put("text", text.toString());
                line.put("words", wordList);
                lineList.add(line);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            // One page entry with angle 0 is always reported, even for a multi-page TIFF or a
            // tilted image, whereas the service gives one entry per page and the measured text
            // angle.
            page.put("page", 1);
            page.put("angle", 0);
            page.put("width", pageWidth);
            page.put("height", pageHeight);
            page.put("unit", "pixel");
            page.put("lines", lineList);
            return page;
        } finally {
            input.delete();
            err.delete();
        }
    }

    /**
     * Boxes are axis-aligned rectangles with corners clockwise from top-left, where the service
     * can return tilted quadrilaterals that follow the text.
     */
    private static List<Integer> box(int left, int top, int right, int bottom) {
        return List.of(left, top, right, top, right, bottom, left, bottom);
    }
}
