// Stand-in for the translation services' language data: the shared word and phrase table in stubs/data/dictionary.tsv.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Translates word by word with the shared table, longest match first: phrases of several words
 * (or, in Chinese and Japanese, several characters) win over single words; words the table does
 * not have are kept as they are. Languages: the table's columns (en, zh-Hans, zh-Latn = pinyin,
 * ja, ko, fr). Codes may be in Youdao style (zh-CHS) or Microsoft style (zh-Hans).
 */
public final class Dictionary {

    private static final String DROP = "-";
    private static final String LATIN_PUNCT = ",.?!:;()";
    private static final String WIDE_PUNCT = "，。？！：；（）";

    private static volatile Table table;

    private Dictionary() {
    }

    /** The table's language codes (Microsoft style). */
    public static List<String> languages() {
        return Collections.unmodifiableList(table().langs);
    }

    /**
     * text translated from one language to another; from may be null, "" or "auto" (detected).
     * A language outside the table leaves the text as it is.
     */
    public static String translate(String text, String from, String to) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        String source = normalize(from);
        if (source.equals("auto")) {
            source = detect(text);
        }
        String target = normalize(to);
        Table t = table();
        int src = t.langs.indexOf(source);
        int dst = t.langs.indexOf(target);
        // A language the table lacks, including one that detection names but the table has no
        // column for, such as ru or th, returns the text unchanged here with no error, where
        // public translation services reject an unsupported language code.
        if (src < 0 || dst < 0 || src == dst) {
            return text;
        }
        String[] lines = text.split("\n", -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                out.append('\n');
            }
            // Each line is translated piece by piece with no reordering, inflection or grammar, so
            // the result follows the source word order, unlike the sentence-level output of public
            // translation services.
            out.append(assemble(segment(lines[i], source, src, t), dst, t, target, !isSpaced(source)));
        }
        return out.toString();
    }

    /** The language of text, as a Microsoft-style code: by script, and for Latin by the table. */
    public static String detect(String text) {
        int han = 0, kana = 0, hangul = 0, cyrillic = 0, arabic = 0, thai = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                Character.UnicodeScript script = Character.UnicodeScript.of(text.charAt(i));
                switch (script) {
                    case HAN -> han++;
                    case HIRAGANA, KATAKANA -> kana++;
                    case HANGUL -> hangul++;
                    case CYRILLIC -> cyrillic++;
                    case ARABIC -> arabic++;
                    case THAI -> thai++;
                    default -> {
                    }
                }
            }
        }
        if (kana > 0) {
            return "ja";
        }
        if (hangul > 0 && hangul >= han) {
            return "ko";
        }
        // Han text is reported as zh-Hans in every case, so Traditional Chinese is never detected
        // as zh-Hant here, though public detection services can tell the two apart.
        if (han > 0) {
            return "zh-Hans";
        }
        if (cyrillic > 0) {
            return "ru";
        }
        if (arabic > 0) {
            return "ar";
        }
        if (thai > 0) {
            return "th";
        }
        double english = coverage(text, "en");
        double french = coverage(text, "fr");
        // Latin-script text is sorted only into French or English by table coverage, so Spanish,
        // German or any other Latin-script language comes back as en or fr, where public detection
        // services name such languages.
        return french > english ? "fr" : "en";
    }

    /** The share (0 to 1) of the letters of text that the table knows in language lang. */
    public static double coverage(String text, String lang) {
        if (text == null) {
            return 0;
        }
        String source = normalize(lang);
        Table t = table();
        int src = t.langs.indexOf(source);
        if (src < 0) {
            return 0;
        }
        int known = 0, all = 0;
        for (String line : text.split("\n")) {
            for (Piece piece : segment(line, source, src, t)) {
                if (piece.word) {
                    all += piece.source.length();
                    if (piece.row >= 0) {
                        known += piece.source.length();
                    }
                }
            }
        }
        return all == 0 ? 0 : (double) known / all;
    }

    /**
     * text written in another script of the same language: only Chinese, between Hans (characters)
     * and Latn (pinyin). null for any other language or script.
     */
    public static String transliterate(String text, String language, String fromScript, String toScript) {
        // Any language but Chinese gets null here, while public transliteration services also
        // convert scripts of other languages, such as Japanese or Arabic.
        if (!normalize(language).equals("zh-Hans")) {
            return null;
        }
        if ("Hans".equalsIgnoreCase(fromScript) && "Latn".equalsIgnoreCase(toScript)) {
            return translate(text, "zh-Hans", "zh-Latn");
        }
        if ("Latn".equalsIgnoreCase(fromScript) && "Hans".equalsIgnoreCase(toScript)) {
            return translate(text, "zh-Latn", "zh-Hans");
        }
        return null;
    }

    /** A code in the table's style: zh-CHS and zh-Hans give zh-Hans, en-US gives en, "" gives auto. */
    public static String normalize(String code) {
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("auto") || code.equalsIgnoreCase("null")) {
            return "auto";
        }
        String lower = code.toLowerCase(Locale.ROOT).replace('_', '-');
        switch (lower) {
            case "zh-chs", "zh-hans", "zh", "zh-cn", "zh-sg" -> {
                return "zh-Hans";
            }
            case "zh-cht", "zh-hant", "zh-tw", "zh-hk" -> {
                return "zh-Hant";
            }
            case "zh-latn" -> {
                return "zh-Latn";
            }
            default -> {
                int dash = lower.indexOf('-');
                return dash > 0 ? lower.substring(0, dash) : lower;
            }
        }
    }

    private static boolean isSpaced(String lang) {
        return !lang.equals("zh-Hans") && !lang.equals("zh-Hant") && !lang.equals("ja");
    }

    /** One word (matched or not) or one punctuation mark of the source. */
    private static final class Piece {
        final String source;
        final int row;
        final boolean word;

        Piece(String source, int row, boolean word) {
            this.source = source;
            this.row = row;
            this.word = word;
        }
    }

    private static List<Piece> segment(String line, String lang, int column, Table t) {
        return isSpaced(lang) ? segmentWords(line, column, t) : segmentChars(line, column, t);
    }

    /** Spaced languages: words, with the longest run of words that the table has taken first. */
    private static List<Piece> segmentWords(String line, int column, Table t) {
        List<String> tokens = tokenize(line);
        Map<String, Integer> index = t.index.get(column);
        int maxWords = t.maxLength.get(column);
        List<Piece> pieces = new ArrayList<>();
        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get(i);
            if (!isWordToken(token)) {
                if (!token.isBlank()) {
                    pieces.add(new Piece(token, -1, false));
                }
                i++;
                continue;
            }
            // words i, i+2, ... separated by single whitespace tokens
            int matchedRow = -1;
            int matchedEnd = i;
            StringBuilder key = new StringBuilder();
            StringBuilder source = new StringBuilder();
            String matchedSource = token;
            int j = i;
            for (int n = 1; n <= maxWords && j < tokens.size() && isWordToken(tokens.get(j)); n++) {
                if (n > 1) {
                    key.append(' ');
                    source.append(' ');
                }
                key.append(keyOf(tokens.get(j)));
                source.append(tokens.get(j));
                Integer row = index.get(key.toString());
                if (row != null) {
                    matchedRow = row;
                    matchedEnd = j;
                    matchedSource = source.toString();
                }
                if (j + 2 < tokens.size() && tokens.get(j + 1).isBlank()) {
                    j += 2;
                } else {
                    break;
                }
            }
            pieces.add(new Piece(matchedSource, matchedRow, true));
            i = matchedEnd + 1;
        }
        return pieces;
    }

    /** Chinese and Japanese: the longest run of characters that the table has, else one character. */
    private static List<Piece> segmentChars(String line, int column, Table t) {
        Map<String, Integer> index = t.index.get(column);
        int maxChars = t.maxLength.get(column);
        List<Piece> pieces = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            if (isLatinWordChar(c)) {
                int end = i;
                while (end < line.length() && (isLatinWordChar(line.charAt(end))
                        || (end + 1 < line.length() && "'.-".indexOf(line.charAt(end)) >= 0
                        && isLatinWordChar(line.charAt(end + 1)) && end > i))) {
                    end++;
                }
                pieces.add(new Piece(line.substring(i, end), -1, true));
                i = end;
                continue;
            }
            if (!Character.isLetterOrDigit(c)) {
                pieces.add(new Piece(String.valueOf(c), -1, false));
                i++;
                continue;
            }
            int found = -1;
            int length = 1;
            for (int n = Math.min(maxChars, line.length() - i); n >= 1; n--) {
                Integer row = index.get(line.substring(i, i + n));
                if (row != null) {
                    found = row;
                    length = n;
                    break;
                }
            }
            pieces.add(new Piece(line.substring(i, i + length), found, true));
            i += length;
        }
        return pieces;
    }

    private static String assemble(List<Piece> pieces, int column, Table t, String target, boolean sourceUnspaced) {
        boolean spaced = isSpaced(target);
        boolean capitalize = target.equals("en") || target.equals("fr");
        StringBuilder out = new StringBuilder();
        boolean sentenceStart = true;
        for (Piece piece : pieces) {
            if (!piece.word) {
                String mark = spaced ? toLatinPunct(piece.source) : toWidePunct(piece.source);
                if (spaced && "([{".contains(mark) && out.length() > 0
                        && !Character.isWhitespace(out.charAt(out.length() - 1))) {
                    out.append(' ');
                }
                out.append(mark);
                if (".?!。？！".contains(mark)) {
                    sentenceStart = true;
                }
                continue;
            }
            String text = piece.row >= 0 ? t.output(piece.row, column) : piece.source;
            if (text == null) {
                // the table has the word but not in this language: keep it
                text = piece.source;
            }
            if (text.equals(DROP)) {
                continue;
            }
            if (capitalize && sentenceStart && piece.row >= 0
                    && (sourceUnspaced || Character.isUpperCase(piece.source.charAt(0)))) {
                text = text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
            }
            if (out.length() > 0) {
                char last = out.charAt(out.length() - 1);
                boolean space = spaced
                        ? !Character.isWhitespace(last) && "([{\"'‘“".indexOf(last) < 0
                        : isLatinWordChar(last) && isLatinWordChar(text.charAt(0));
                if (space) {
                    out.append(' ');
                }
            }
            out.append(text);
            sentenceStart = false;
        }
        return out.toString();
    }

    private static String toLatinPunct(String mark) {
        int i = WIDE_PUNCT.indexOf(mark);
        if (i >= 0) {
            return String.valueOf(LATIN_PUNCT.charAt(i));
        }
        return switch (mark) {
            case "、" -> ",";
            case "“", "”" -> "\"";
            case "‘", "’" -> "'";
            default -> mark;
        };
    }

    private static String toWidePunct(String mark) {
        int i = LATIN_PUNCT.indexOf(mark);
        return i >= 0 ? String.valueOf(WIDE_PUNCT.charAt(i)) : mark;
    }

    private static boolean isLatinWordChar(char c) {
        return (c < 0x250 && Character.isLetterOrDigit(c));
    }

    private static boolean isWordToken(String token) {
        return !token.isEmpty() && Character.isLetterOrDigit(token.charAt(0));
    }

    /**
     * Words, single whitespace runs and single other characters. A word is a run of letters and
     * digits, with ' - ’ between letters and . , between digits kept inside it.
     */
    private static List<String> tokenize(String line) {
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            int end = i + 1;
            if (Character.isLetterOrDigit(c)) {
                while (end < line.length()) {
                    char d = line.charAt(end);
                    if (Character.isLetterOrDigit(d)) {
                        end++;
                    } else if (end + 1 < line.length() && Character.isLetterOrDigit(line.charAt(end + 1))
                            && ("'-’".indexOf(d) >= 0
                            || (".,".indexOf(d) >= 0 && Character.isDigit(line.charAt(end - 1))
                            && Character.isDigit(line.charAt(end + 1))))) {
                        end += 2;
                    } else {
                        break;
                    }
                }
            } else if (Character.isWhitespace(c)) {
                while (end < line.length() && Character.isWhitespace(line.charAt(end))) {
                    end++;
                }
            }
            tokens.add(line.substring(i, end));
            i = end;
        }
        return tokens;
    }

    /** A word as the spaced-language index holds it: lower case, accents and tone marks removed. */
    private static String keyOf(String word) {
        String plain = Normalizer.normalize(word.toLowerCase(Locale.ROOT).replace('’', '\''), Normalizer.Form.NFD)
                .replaceAll("\\p{Mn}+", "");
        return Normalizer.normalize(plain, Normalizer.Form.NFC);
    }

    private static Table table() {
        Table t = table;
        if (t == null) {
            synchronized (Dictionary.class) {
                t = table;
                if (t == null) {
                    t = new Table(load());
                    table = t;
                }
            }
        }
        return t;
    }

    private static List<String> load() {
        try {
            return Files.readAllLines(Data.file("dictionary.tsv"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static final class Table {
        final List<String> langs = new ArrayList<>();
        /** rows.get(r)[column] = the spellings of entry r in that language (first = output). */
        final List<String[][]> rows = new ArrayList<>();
        final List<Map<String, Integer>> index = new ArrayList<>();
        /** longest key per column: in words for spaced languages, in characters otherwise */
        final List<Integer> maxLength = new ArrayList<>();

        Table(List<String> lines) {
            for (String line : lines) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                if (langs.isEmpty()) {
                    for (String cell : cells) {
                        langs.add(cell.trim());
                        index.add(new HashMap<>());
                        maxLength.add(1);
                    }
                    continue;
                }
                String[][] row = new String[langs.size()][];
                for (int c = 0; c < langs.size(); c++) {
                    String cell = c < cells.length ? cells[c].trim() : "";
                    row[c] = cell.isEmpty() ? new String[0] : cell.split("\\|");
                    for (int v = 0; v < row[c].length; v++) {
                        row[c][v] = row[c][v].trim();
                    }
                }
                rows.add(row);
                int r = rows.size() - 1;
                for (int c = 0; c < langs.size(); c++) {
                    boolean spaced = isSpaced(langs.get(c));
                    for (String spelling : row[c]) {
                        if (spelling.isEmpty() || spelling.equals(DROP)) {
                            continue;
                        }
                        String key;
                        int length;
                        if (spaced) {
                            List<String> words = new ArrayList<>();
                            for (String token : tokenize(spelling)) {
                                if (isWordToken(token)) {
                                    words.add(keyOf(token));
                                }
                            }
                            key = String.join(" ", words);
                            length = words.size();
                        } else {
                            key = spelling;
                            length = spelling.length();
                        }
                        // the first entry that has a spelling keeps it
                        index.get(c).putIfAbsent(key, r);
                        maxLength.set(c, Math.max(maxLength.get(c), length));
                    }
                }
            }
        }

        /** The output spelling of entry row in column, null when the language has no word for it. */
        String output(int row, int column) {
            String[] spellings = rows.get(row)[column];
            return spellings.length == 0 ? null : spellings[0];
        }
    }
}
