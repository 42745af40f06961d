/*
 * Background runnable whose kind picks the job and sets how target, payload and extra are cast:
 * kind 0 saves a translation record, kind 1 fetches the unread notice count, and any other kind
 * plays synthesized speech. Each branch posts its result back through MainThreadPoster, except a
 * failed unread-count request, which only prints the stack trace. Passing objects of the wrong
 * type for a kind makes the casts throw.
 */
package com.caldevia.translate;

import android.text.TextUtils;

import com.caldevia.translate.xuanzmodule.homefragment.TranslateCallback;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUnReadBean;
import com.caldevia.translate.xuanztranslation.audio.XuanzAudioType;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.youdao.speechsynthesizer.online.TTSResult;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
 * 按类型执行的后台任务
 */
public final class SerializedTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final Object extra;

    public SerializedTask(Object target, Serializable payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // 保存翻译记录（在后台线程执行）
                TranslateCallback cb = (TranslateCallback) target;
                String sourceText = (String) payload;
                String translatedText = (String) extra;

                // Both language name fields are empty strings; only the codes come from the
                // activity, and the current time stamps the record.
                XuanzSpeechTranslationBean r = new XuanzSpeechTranslationBean(
                        System.currentTimeMillis(),
                        cb.activity.codeFrom, "",
                        sourceText,
                        cb.activity.codeTo, "",
                        translatedText);
                // The insert runs on this thread, before the UI task is posted.
                cb.activity.dbHelper.insertTranslation(r);
                // 切回主线程
                MainThreadPoster.post(new TranslateCallback.UiFinishTask(cb));
            }
            case 1 -> {
                // 请求未读消息数
                XuanzSettingsActivity settings = (XuanzSettingsActivity) target;
                String token = (String) payload;
                String accountId = (String) extra;
                try {
                    XuanzUnReadBean xbean = XuanzSubsApi.getNoticeUnreadCount(token, accountId);
                    // The bean goes to the settings screen through a main-thread callback.
                    MainThreadPoster.post(new CallbackRunnable(16, settings, xbean));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            default -> {
                SpeechSynthesizerListener listener = (SpeechSynthesizerListener) target;
                TTSResult result = (TTSResult) payload;
                MediaCallback callback = (MediaCallback) extra;
                // A null or empty file path means no audio was made, so the error callback is
                // posted instead.
                if (!TextUtils.isEmpty(result.getSpeechFilePath())) {
                    String speechFilePath = ToolFunctions.newBuilder("file://")
                            .append(result.getSpeechFilePath()).toString();
                    AudioRequest request = new AudioRequest(5);
                    request.type = XuanzAudioType.LOCAL;
                    request.path = speechFilePath;
                    // Core and maximum size are both three threads per CPU, though this pool only
                    // ever gets one task.
                    int poolSize = CpuUtils.CPU_COUNT * 3;
                    AudioPlayTask task = new AudioPlayTask(request,
                            new ResultCallbackHolder(callback));
                    // A new pool is built for every playback instead of being shared.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            poolSize,
                            poolSize,
                            0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<>());
                    executor.submit(task);
                    // The pool's thread ends once the task is done, so pools do not pile up.
                    executor.shutdown();
                } else {
                    MainThreadPoster.post(new ErrorNotifier(callback));
                }
            }
        }
    }
}
