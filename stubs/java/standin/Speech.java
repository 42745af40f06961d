// Stand-in speech engine for the speech SDK stand-ins: synthesis by Debian's espeak-ng, recognition by pocketsphinx (en-us).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class Speech {
    private static Set<String> voices;

    private Speech() {
    }

    /**
     * Speaks text into out as a WAV file with espeak-ng and returns out. lang is a language code in
     * Youdao or Microsoft style; a code that espeak-ng has no voice for (or null) picks Mandarin for
     * text with Chinese characters and US English otherwise.
     */
    public static File synthesize(String text, String lang, File out) {
        File err = null;
        try {
            err = File.createTempFile("tts", ".err");
            Process process = new ProcessBuilder("espeak-ng", "-v", voiceFor(lang, text), "-w", out.getAbsolutePath(), "--stdin")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(err)
                    .start();
            try (OutputStream stdin = process.getOutputStream()) {
                stdin.write(text.getBytes(StandardCharsets.UTF_8));
            }
            int exit = process.waitFor();
            if (exit != 0 || !out.isFile()) {
                throw new IOException("espeak-ng exit " + exit + ": " + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim());
            }
            return out;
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

    /**
     * The words that pocketsphinx (en-us model) hears in 16 kHz mono 16-bit little-endian PCM, "" for
     * none.
     */
    public static String recognize(byte[] pcm16kMono16bit) {
        if (pcm16kMono16bit == null || pcm16kMono16bit.length < 2) {
            return "";
        }
        File wav = null;
        try {
            wav = File.createTempFile("asr", ".wav");
            try (OutputStream stream = new FileOutputStream(wav)) {
                stream.write(wavHeader(pcm16kMono16bit.length, 16000));
                stream.write(pcm16kMono16bit);
            }
            Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getAbsolutePath(), "-logfn", "/dev/null")
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("pocketsphinx_continuous exit " + exit);
            }
            StringBuilder words = new StringBuilder();
            for (String line : out.split("\n")) {
                String text = line.trim();
                if (!text.isEmpty()) {
                    if (words.length() > 0) {
                        words.append(' ');
                    }
                    words.append(text);
                }
            }
            return words.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new UncheckedIOException(new IOException(e));
        } finally {
            if (wav != null) {
                wav.delete();
            }
        }
    }

    /**
     * Cuts 16 kHz mono 16-bit PCM into utterances for recognize: speech (20 ms frames louder than
     * VOICE_LEVEL) up to 500 ms of quiet after it, with 300 ms of the quiet before it, at most 15 s.
     * Audio without speech is dropped.
     */
    public static final class Utterances {
        private static final int FRAME_BYTES = 640;
        private static final int VOICE_LEVEL = 500;
        private static final int END_FRAMES = 25;
        private static final int PRE_ROLL_BYTES = 15 * FRAME_BYTES;
        private static final int MAX_BYTES = 15 * 32000;

        private final Consumer<byte[]> onUtterance;
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        private final ByteArrayOutputStream utterance = new ByteArrayOutputStream();
        private boolean voiced;
        private int quietFrames;

        /** onUtterance gets each finished utterance on the thread that calls add. */
        public Utterances(Consumer<byte[]> onUtterance) {
            this.onUtterance = onUtterance;
        }

        public void add(byte[] data, int length) {
            byte[] bytes;
            int whole;
            synchronized (this) {
                pending.write(data, 0, length);
                bytes = pending.toByteArray();
                whole = bytes.length / FRAME_BYTES * FRAME_BYTES;
                pending.reset();
                pending.write(bytes, whole, bytes.length - whole);
            }
            for (int offset = 0; offset < whole; offset += FRAME_BYTES) {
                byte[] done = addFrame(bytes, offset);
                if (done != null) {
                    onUtterance.accept(done);
                }
            }
        }

        /** The speech buffered so far (empty if none); the buffer starts over. */
        public synchronized byte[] takeRest() {
            byte[] rest = voiced ? utterance.toByteArray() : new byte[0];
            reset();
            return rest;
        }

        public synchronized void reset() {
            pending.reset();
            utterance.reset();
            voiced = false;
            quietFrames = 0;
        }

        private synchronized byte[] addFrame(byte[] bytes, int offset) {
            utterance.write(bytes, offset, FRAME_BYTES);
            if (level(bytes, offset, FRAME_BYTES) >= VOICE_LEVEL) {
                voiced = true;
                quietFrames = 0;
            } else if (voiced) {
                quietFrames++;
            } else if (utterance.size() > PRE_ROLL_BYTES) {
                byte[] kept = utterance.toByteArray();
                utterance.reset();
                utterance.write(kept, kept.length - PRE_ROLL_BYTES, PRE_ROLL_BYTES);
            }
            if (voiced && (quietFrames >= END_FRAMES || utterance.size() >= MAX_BYTES)) {
                byte[] done = utterance.toByteArray();
                utterance.reset();
                voiced = false;
                quietFrames = 0;
                return done;
            }
            return null;
        }
    }

    /** Root mean square of 16-bit little-endian samples, 0..32768. */
    public static double level(byte[] pcm, int offset, int length) {
        long sum = 0;
        int count = 0;
        for (int i = offset; i + 1 < offset + length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
            count++;
        }
        return count == 0 ? 0 : Math.sqrt(sum / (double) count);
    }

    /** The 44-byte header of a mono 16-bit PCM WAV file. */
    public static byte[] wavHeader(int dataLength, int sampleRate) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        return header.array();
    }

    static String voiceFor(String lang, String text) {
        String code = lang == null ? "" : lang.toLowerCase();
        String voice;
        if (code.startsWith("zh")) {
            voice = "cmn";
        } else if (code.equals("en") || code.startsWith("en-")) {
            voice = "en-us";
        } else if (code.equals("no")) {
            voice = "nb";
        } else {
            int dash = code.indexOf('-');
            voice = dash < 0 ? code : code.substring(0, dash);
        }
        if (!voice.isEmpty() && installedVoices().contains(voice)) {
            return voice;
        }
        return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "cmn" : "en-us";
    }

    private static synchronized Set<String> installedVoices() {
        if (voices == null) {
            Set<String> found = new HashSet<>();
            try {
                Process process = new ProcessBuilder("espeak-ng", "--voices")
                        .redirectError(ProcessBuilder.Redirect.DISCARD)
                        .start();
                String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                process.waitFor();
                for (String line : out.split("\n")) {
                    String[] columns = line.trim().split("\\s+");
                    if (columns.length > 1 && !columns[0].equals("Pty")) {
                        found.add(columns[1]);
                        // other languages of the voice: "(fr 8)"
                        for (String column : columns) {
                            if (column.startsWith("(")) {
                                found.add(column.substring(1));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new UncheckedIOException(new IOException(e));
            }
            voices = found;
        }
        return voices;
    }
}
