// Stand-in for the Youdao SDK's streaming recognizer: buffers the inserted PCM, recognises it with pocketsphinx and reports through app.asr's AsrEngineListenerImpl.
package com.youdao.ydasr;

import android.content.Context;

import app.asr.core.AsrScheduler;
import app.asr.engine.AsrEngineListenerImpl;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The inserted audio (16 kHz mono 16-bit PCM) is cut into utterances; each is recognised on a worker
 * thread and its text is added to the current sentence, which is reported as a partial result. The
 * sentence ends when sentenceRunnable runs (no new text for sentenceTimeout ms) and is then reported
 * once more as the last result. All callbacks run on the main thread.
 */
public final class AsrManager {
    private static AsrManager instance;

    public final Context context;
    public final String appKey;
    public ASRParams mAsrParams;
    public AsrListener mAsrListener;
    public boolean addWavHead;
    public volatile boolean mHasStart;
    public boolean isHasConnected;
    public boolean mHasReconnect;

    public final Runnable silentStartRunnable = () -> mAsrListener.onAsrSilentStart();
    public final Runnable silentEndRunnable = () -> mAsrListener.onAsrSilentEnd();
    public final Runnable sentenceRunnable = this::endSentence;

    private final AsrEngineListenerImpl engineListener = new AsrEngineListenerImpl(this);
    /** One thread, which ends when idle. */
    private final ExecutorService worker = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
        Thread thread = new Thread(runnable, "youdao-asr");
        thread.setDaemon(true);
        return thread;
    });
    private final standin.Speech.Utterances utterances = new standin.Speech.Utterances(this::recognizeLater);
    private String from = "";
    private String to = "";
    /** Counts the starts, so that work of an earlier start reports nothing. */
    private volatile int session;
    /** Set by stop(): the utterances still being recognised are reported before the disconnect. */
    private volatile boolean waitOnStop;
    /** Main thread only. */
    private final StringBuilder sentence = new StringBuilder();

    private AsrManager(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public static synchronized AsrManager getInstance(Context context, String appKey, ASRParams params, AsrListener listener) {
        if (instance == null) {
            instance = new AsrManager(context, appKey);
        }
        instance.mAsrParams = params;
        instance.mAsrListener = listener;
        return instance;
    }

    public void setASRLanguage(String from, String to) {
        this.from = from;
        this.to = to;
    }

    /** There is no server: the recognizer is connected at once. */
    public void startConnect() {
        int current = ++session;
        waitOnStop = false;
        utterances.reset();
        mHasStart = true;
        AsrScheduler.INSTANCE.schedule(() -> {
            if (current == session) {
                sentence.setLength(0);
                engineListener.onConnected();
            }
        }, 0);
    }

    public void insertAudioBytes(byte[] data) {
        if (!mHasStart) {
            return;
        }
        float volume = (float) (standin.Speech.level(data, 0, data.length) / 32768);
        utterances.add(data, data.length);
        int current = session;
        AsrScheduler.INSTANCE.schedule(() -> {
            if (current == session && mHasStart) {
                mAsrListener.onAsrVolumeChange(volume);
            }
        }, 0);
    }

    /**
     * Ends the recognition. With isWaitServerDisconnect the speech still buffered is recognised and
     * the sentence reported before onDisconnected; otherwise it is dropped.
     */
    public void stop() {
        if (!mHasStart) {
            return;
        }
        boolean wait = mAsrParams.isWaitServerDisconnect;
        waitOnStop = wait;
        mHasStart = false;
        byte[] rest = utterances.takeRest();
        int current = session;
        worker.execute(() -> {
            String text = "";
            if (wait && rest.length > 0) {
                try {
                    text = standin.Speech.recognize(rest);
                } catch (RuntimeException e) {
                    text = "";
                }
            }
            String last = text;
            AsrScheduler.INSTANCE.schedule(() -> {
                if (current != session) {
                    return;
                }
                if (wait) {
                    addText(last);
                    endSentence();
                }
                sentence.setLength(0);
                AsrScheduler.INSTANCE.cancel(sentenceRunnable);
                engineListener.onDisconnected();
            }, 0);
        });
    }

    private void recognizeLater(byte[] audio) {
        int current = session;
        worker.execute(() -> {
            String text;
            try {
                text = standin.Speech.recognize(audio);
            } catch (RuntimeException e) {
                AsrScheduler.INSTANCE.schedule(() -> {
                    if (current == session && mHasStart) {
                        engineListener.onError(AsrResultCode.INTERNAL_CONNECT_FAILED);
                    }
                }, 0);
                return;
            }
            AsrScheduler.INSTANCE.schedule(() -> {
                if (current == session && (mHasStart || waitOnStop)) {
                    addText(text);
                }
            }, 0);
        });
    }

    /** Adds recognised text to the sentence and reports the sentence so far. */
    private void addText(String text) {
        if (text.isEmpty()) {
            return;
        }
        if (sentence.length() > 0) {
            sentence.append(' ');
        }
        sentence.append(text);
        engineListener.onResult(result(sentence.toString(), true));
    }

    private void endSentence() {
        if (sentence.length() == 0) {
            return;
        }
        String text = sentence.toString();
        sentence.setLength(0);
        engineListener.onResult(result(text, false));
    }

    private AsrResult result(String text, boolean partial) {
        AsrResult result = new AsrResult();
        result.errorCode = AsrResultCode.SUCCESS.code;
        result.lang = from;
        result.result = new AsrResult.Result();
        result.result.context = text;
        result.result.tranContent = standin.Dictionary.translate(text, from, to);
        result.result.partial = partial;
        return result;
    }
}
