// Stand-in for the Microsoft Speech SDK's synthesizer: speaks with espeak-ng.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Future;

/**
 * The speech stays in the result (audioConfig is not played); synthesisCompleted or
 * synthesisCanceled fires on a worker thread.
 */
public final class SpeechSynthesizer {
    public final EventHandlerImpl<SpeechSynthesisEventArgs> synthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> synthesisCanceled = new EventHandlerImpl<>();

    private final SpeechConfig config;
    /** One thread, which ends when idle. */
    private final ExecutorService worker = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
        Thread thread = new Thread(runnable, "speech-synthesizer");
        thread.setDaemon(true);
        return thread;
    });

    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        this.config = config;
    }

    public Future<SpeechSynthesisResult> speakTextAsync(String text) {
        return worker.submit(() -> {
            String lang = config.getSpeechSynthesisVoiceName() != null ? config.getSpeechSynthesisVoiceName() : config.getSpeechSynthesisLanguage();
            File out = null;
            SpeechSynthesisResult result;
            try {
                out = File.createTempFile("speech", ".wav");
                standin.Speech.synthesize(text, lang, out);
                result = new SpeechSynthesisResult(Files.readAllBytes(out.toPath()), null);
            } catch (IOException | RuntimeException e) {
                result = new SpeechSynthesisResult(new byte[0], String.valueOf(e.getMessage()));
            } finally {
                if (out != null) {
                    out.delete();
                }
            }
            if (result.getErrorDetails() == null) {
                synthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(result));
            } else {
                synthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(result));
            }
            return result;
        });
    }

    /**
     * close releases nothing in this stub, and the worker thread is left to end when idle; the
     * Microsoft Speech SDK's close frees the synthesizer's native resources.
     */
    public void close() {
    }
}
