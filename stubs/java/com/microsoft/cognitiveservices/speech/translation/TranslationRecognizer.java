// Stand-in for the Microsoft Speech SDK's speech translator: hears with pocketsphinx (en-us), translates by the shared dictionary.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Future;

/**
 * Continuous recognition reads the audio input (never faster than real time) until it ends or
 * stopContinuousRecognitionAsync; each utterance is recognised and translated, then reported by
 * recognizing and recognized. Events fire on a worker thread.
 */
public final class TranslationRecognizer {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    private final SpeechTranslationConfig config;
    private final AudioConfig audioConfig;
    /** One thread, which ends when idle. */
    private final ExecutorService worker = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
        Thread thread = new Thread(runnable, "speech-translator");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean running;
    private CompletableFuture<Void> stopped;

    public TranslationRecognizer(SpeechTranslationConfig config, AudioConfig audioConfig) {
        this.config = config;
        this.audioConfig = audioConfig;
    }

    public synchronized Future<Void> startContinuousRecognitionAsync() {
        if (running) {
            return CompletableFuture.completedFuture(null);
        }
        running = true;
        stopped = new CompletableFuture<>();
        CompletableFuture<Void> done = stopped;
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        worker.execute(() -> sessionStarted.fireEvent(this, new SessionEventArgs(sessionId)));
        new Thread(() -> read(sessionId, done), "speech-translator-input").start();
        return CompletableFuture.completedFuture(null);
    }

    /** Completes once the audio heard so far is reported and sessionStopped has fired. */
    public synchronized Future<Void> stopContinuousRecognitionAsync() {
        running = false;
        return stopped != null ? stopped : CompletableFuture.completedFuture(null);
    }

    /**
     * close here only stops the reading loop; the Speech SDK's close also frees the recognizer's
     * native resources.
     */
    public void close() {
        running = false;
    }

    private void read(String sessionId, CompletableFuture<Void> done) {
        standin.Speech.Utterances utterances = new standin.Speech.Utterances(audio -> worker.execute(() -> report(audio)));
        byte[] buffer = new byte[3200];
        long startTime = System.currentTimeMillis();
        long total = 0;
        try {
            while (running) {
                int count = audioConfig.callback.read(buffer);
                if (count <= 0) {
                    break;
                }
                utterances.add(buffer, count);
                total += count;
                // Pacing assumes 32000 bytes a second (16 kHz mono 16-bit) and ignores
                // audioConfig.format, which the Speech SDK does use; e.g. 6400 bytes read after
                // 150 ms gives ahead = 200 - 150 = 50 ms of sleep.
                long ahead = total * 1000 / 32000 - (System.currentTimeMillis() - startTime);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            worker.execute(() -> canceled.fireEvent(this, new TranslationRecognitionCanceledEventArgs(CancellationErrorCode.RuntimeError, String.valueOf(e.getMessage()))));
        }
        running = false;
        audioConfig.callback.close();
        byte[] rest = utterances.takeRest();
        worker.execute(() -> {
            if (rest.length > 0) {
                report(rest);
            }
            sessionStopped.fireEvent(this, new SessionEventArgs(sessionId));
            done.complete(null);
        });
    }

    private void report(byte[] audio) {
        String text;
        try {
            text = standin.Speech.recognize(audio);
        } catch (RuntimeException e) {
            canceled.fireEvent(this, new TranslationRecognitionCanceledEventArgs(CancellationErrorCode.RuntimeError, String.valueOf(e.getMessage())));
            return;
        }
        // Audio with no recognised text fires no event here, whereas the Speech SDK reports it
        // through recognized as a no-match result.
        if (text.isEmpty()) {
            return;
        }
        String from = config.getSpeechRecognitionLanguage();
        Map<String, String> translations = new LinkedHashMap<>();
        for (String to : config.getTargetLanguages()) {
            translations.put(to, standin.Dictionary.translate(text, from, to));
        }
        TranslationRecognitionEventArgs event = new TranslationRecognitionEventArgs(new TranslationRecognitionResult(text, translations));
        // recognizing fires only once, with the final text, just before recognized; the Speech SDK
        // fires it repeatedly with partial hypotheses while an utterance is still being heard.
        recognizing.fireEvent(this, event);
        recognized.fireEvent(this, event);
    }
}
