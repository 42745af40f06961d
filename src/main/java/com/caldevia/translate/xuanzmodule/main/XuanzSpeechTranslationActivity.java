/*
 * Turns held-button speech into a two-sided conversation. Holding one side records speech in that
 * side's language while the other side and the language switch are locked. Microphone bytes are
 * fed to a streaming recognizer, and the final sentence of each recording is translated, appended
 * as a bubble and saved to the speech-translation database. startRecord checks the daily voice
 * quota and the permission, sets the languages, creates the recognizer and starts the recorder.
 * stopRecord ends the recorder, and onRecordEnd charges the seconds and stops recognition.
 * Translation uses the Youdao Translator when the configured engine is YOU_DAO_API, and
 * TranslationUtil on a background thread otherwise.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.ReadAloudPlayer;
import com.caldevia.translate.AudioRecordRunnable;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CallbackRunnable;
import com.caldevia.translate.DateUtil;
import com.caldevia.translate.DispatchRunnable;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.R;
import com.caldevia.translate.SpeechRecordListener;
import com.caldevia.translate.TransTimesPrefs;
import com.caldevia.translate.UiActionRunnable;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.databinding.XuanzActivitySpeechTranslationBinding;
import com.caldevia.translate.xuanzdb.XuanzSpeechTranslationDbHelper;
import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum;
import com.caldevia.translate.xuanztranslation.audio.record.XuanzAudioRecordAction;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanztranslation.text.storage.TranslationUtil;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzui.adapter.SpeechTranslationAdapter;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;
import com.youdao.sdk.ydonlinetranslate.TranslateHelper;
import com.youdao.sdk.ydonlinetranslate.TranslateListener;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.ydasr.ASRParams;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 语音翻译：按住左边说源语言，按住右边说目标语言。录音交给有道语音识别，识别出的句子按当前引擎翻译
 * （有道引擎用有道翻译，其余用微软翻译），以左右气泡显示并存入语音翻译库。每日可用时长受 VOICE 额度限制。
 */
public class XuanzSpeechTranslationActivity extends XuanzBaseActivity {

    public XuanzActivitySpeechTranslationBinding binding;
    public XuanzProgressLoading progressDialog;
    public XuanzSpeechTranslationDbHelper dbHelper;
    /**
     * Shared with the adapter. The oldest record is first and new results are appended at the end.
     */
    public final ArrayList<XuanzSpeechTranslationBean> data = new ArrayList<>();
    public SpeechTranslationAdapter adapter;

    /**
     * 从数据库读出的记录，旧的在前，由 refreshViews 放进列表
     */
    public List<XuanzSpeechTranslationBean> loadedData = new ArrayList<>();

    public AsrManager asrManager;
    public AudioRecordListener recordListener;
    /**
     * Volatile because the recorder callbacks read it as well as the touch handling.
     */
    public volatile boolean isRecording;
    /**
     * 正在说话的一侧：true 为左边（源语言），false 为右边（目标语言）
     */
    public boolean recordLeft;
    public XuanzLanguageBean speechLanguage;
    public XuanzLanguageBean translateLanguage;
    /**
     * 本次录音是否识别出了文字
     */
    public boolean hasRecognized;
    /**
     * 今日额度用完的时刻（SystemClock.uptimeMillis），到时仍在录音则结束录音
     */
    public long recordDeadline;
    /**
     * 正在用有道翻译的记录
     */
    public XuanzSpeechTranslationBean translatingBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XuanzActivitySpeechTranslationBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        progressDialog = XuanzProgressLoading.Companion.create(this, true);
        dbHelper = new XuanzSpeechTranslationDbHelper(this);

        // The listener is set first, so init() already writes the language names on both buttons.
        binding.switchLanguage.setListener(new LanguageListener(this));
        binding.switchLanguage.init(XuanzSwitchEnum.VOICE);

        adapter = new SpeechTranslationAdapter(data, this);
        binding.rvSpeech.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets the same gap above it, and the last row also gets one below it.
        binding.rvSpeech.addItemDecoration(new AutoVerticalMarginDecoration(R.dimen.xuanz_padding_size2));
        binding.rvSpeech.setAdapter(adapter);

        binding.flBack.setOnClickListener(new MultiClickListener(6, this));
        // Both buttons call the same startRecord. The flag selects which side speaks.
        binding.llSpeakLeft.setOnTouchListener(new SpeakTouchListener(this, true));
        binding.llSpeakRight.setOnTouchListener(new SpeakTouchListener(this, false));

        // 读出以前的对话，旧的在上
        BackgroundExecutor.runInBackground(() -> {
            // queryTranslation returns the newest first. Reversing puts the oldest at the top,
            // matching the order in which new results are appended.
            List<XuanzSpeechTranslationBean> list = dbHelper.queryTranslation();
            Collections.reverse(list);
            loadedData = list;
            BackgroundExecutor.post(new DispatchRunnable(this, 0));
        });
    }

    @Override
    public void onDestroy() {
        // Ends an open recording, so the recorder stops and the seconds are charged.
        if (isRecording) {
            stopRecord(this);
        }
        super.onDestroy();
        ReadAloudPlayer.Holder.INSTANCE.stop();
        dbHelper.close();
    }

    public static void handleViewClick(XuanzSpeechTranslationActivity activity, View view) {
        if (view == activity.binding.flBack) {
            activity.finish();
        }
    }

    /**
     * 数据库记录读出后显示，列表滚到最新一条
     */
    public static void refreshViews(XuanzSpeechTranslationActivity activity) {
        // Replaces the list contents with the loaded history, then shows either the empty view or
        // the newest row.
        activity.data.clear();
        activity.data.addAll(activity.loadedData);
        activity.adapter.notifyDataSetChanged();
        showLatest(activity);
    }

    /**
     * 录音结束：两个按钮恢复“按住 说话”
     */
    public static void resetViews(XuanzSpeechTranslationActivity activity) {
        XuanzActivitySpeechTranslationBinding binding = activity.binding;
        binding.tvSpeakLeftHint.setText(R.string.xuanz_speech_hold_to_talk);
        binding.tvSpeakRightHint.setText(R.string.xuanz_speech_hold_to_talk);
        binding.llSpeakLeft.setEnabled(true);
        binding.llSpeakLeft.setAlpha(1f);
        binding.llSpeakRight.setEnabled(true);
        binding.llSpeakRight.setAlpha(1f);
        binding.tvSpeechListening.setVisibility(View.GONE);
        binding.switchLanguage.setEnable(true);
    }

    /**
     * 录音开始：按下的一侧提示“松开 结束”，另一侧和语言切换不可用
     */
    public static void updateState(XuanzSpeechTranslationActivity activity) {
        XuanzActivitySpeechTranslationBinding binding = activity.binding;
        // Locks the other side, so the screen offers one recording at a time. startRecord also
        // returns while isRecording is set.
        View other = activity.recordLeft ? binding.llSpeakRight : binding.llSpeakLeft;
        (activity.recordLeft ? binding.tvSpeakLeftHint : binding.tvSpeakRightHint).setText(R.string.xuanz_speech_release_to_end);
        other.setEnabled(false);
        other.setAlpha(0.5f);
        binding.tvSpeechListening.setText(R.string.xuanz_speech_listening);
        binding.tvSpeechListening.setVisibility(View.VISIBLE);
        binding.switchLanguage.setEnable(false);
    }

    /**
     * 今日额度到时：仍在录音就结束录音
     */
    public static void resetFields(XuanzSpeechTranslationActivity activity) {
        // Checking the deadline as well as isRecording means a timer from an earlier recording
        // does not stop a later one. Example: press at 0 s with 60 s left and release at 10 s,
        // then press again at 20 s with 50 s left. The deadline is now 70 s, so an old call at 60
        // s finds uptime below it and keeps recording.
        if (activity.isRecording && SystemClock.uptimeMillis() >= activity.recordDeadline) {
            stopRecord(activity);
            XuanzToastUtilKt.showToastShort(activity, activity.getString(R.string.xuanz_voice_time_used_up));
        }
    }

    /**
     * 一条译文到达：加入列表并存库
     */
    public static void onTranslationResult(XuanzSpeechTranslationActivity activity, XuanzSpeechTranslationBean bean) {
        // Hides the loading view shown by handleAudioTranslate.
        activity.progressDialog.hideLoading();
        activity.data.add(bean);
        activity.adapter.notifyItemInserted(activity.data.size() - 1);
        showLatest(activity);
        // Saved off the main thread. The bean's millisecond time is its key in the table.
        BackgroundExecutor.runInBackground(() -> activity.dbHelper.insertTranslation(bean));
    }

    public static void showLatest(XuanzSpeechTranslationActivity activity) {
        // The empty view shows only when there are no rows.
        activity.binding.tvSpeechEmpty.setVisibility(activity.data.isEmpty() ? View.VISIBLE : View.GONE);
        if (!activity.data.isEmpty()) {
            activity.binding.rvSpeech.scrollToPosition(activity.data.size() - 1);
        }
    }

    /**
     * 今日已用的语音翻译时长（秒），不是今天用的从 0 算
     */
    public static int getUsedSeconds(Context context) {
        // A stored total from an earlier day counts as 0, so each day starts fresh.
        if (!DateUtil.isSameDay(System.currentTimeMillis(), TransTimesPrefs.getLastUseTime(context, XuanzTimesEnum.TYPE_VOICE))) {
            return 0;
        }
        return TransTimesPrefs.getHasUsedTimeCount(context, XuanzTimesEnum.TYPE_VOICE);
    }

    public static void addUsedSeconds(Context context, int seconds) {
        // Today's total is read before the last-use date is saved, so a new day adds to 0.
        TransTimesPrefs.setHasUsedTimeCount(getUsedSeconds(context) + seconds, context, XuanzTimesEnum.TYPE_VOICE);
        TransTimesPrefs.saveLastUseTime(context, XuanzTimesEnum.TYPE_VOICE);
    }

    /**
     * 按下说话：额度和录音权限都有才开始识别和录音
     */
    public static void startRecord(XuanzSpeechTranslationActivity activity, boolean left) {
        if (activity.isRecording) {
            return;
        }
        // Example: a quota of 300 with 280 used leaves 20, which later becomes a 20000 ms
        // deadline.
        int remaining = TransTimesPrefs.getAllTimeCount(activity, XuanzTimesEnum.TYPE_VOICE) - getUsedSeconds(activity);
        if (remaining <= 0) {
            XuanzToastUtilKt.showToastShort(activity, activity.getString(R.string.xuanz_voice_time_used_up));
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Returns without recording after asking for the permission.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        XuanzSwitchLanguageWidget switchLanguage = activity.binding.switchLanguage;
        activity.recordLeft = left;
        // The left side speaks the from-language and translates into the to-language. The right
        // side does the reverse.
        activity.speechLanguage = left ? switchLanguage.getFromBean() : switchLanguage.getToBean();
        activity.translateLanguage = left ? switchLanguage.getToBean() : switchLanguage.getFromBean();
        // Reset per recording, so onAsrStop reports a recording in which nothing was recognized.
        activity.hasRecognized = false;

        ASRParams asrParams = new ASRParams.Builder()
                .transPattern("stream")
                .timeoutStart(5000)
                .timeoutEnd(10000)
                .sentenceTimeout(3000)
                .connectTimeout(10000)
                .isWaitServerDisconnect(true)
                .build();
        activity.asrManager = AsrManager.getInstance(XuanzApp.getContext(), "YOUDAO_APP_KEY", asrParams, new SpeechAsrListener(activity));
        // Passes the recognition language and the translation language by their codes.
        activity.asrManager.setASRLanguage(activity.speechLanguage.getCode(), activity.translateLanguage.getCode());
        activity.asrManager.startConnect();

        // Set before the recorder thread starts. A release before onStartRecord clears the flag,
        // and onStartRecord then ends the recording itself.
        activity.isRecording = true;
        // A new listener for each press, so recordedBytes counts only this recording.
        activity.recordListener = new AudioRecordListener(activity);
        BackgroundExecutor.execute(new AudioRecordRunnable(activity.getCacheDir().getAbsolutePath(), XuanzAudioRecordAction.START, activity.recordListener));
        // Measured with uptimeMillis, the same clock resetFields compares against.
        activity.recordDeadline = SystemClock.uptimeMillis() + remaining * 1000L;
        BackgroundExecutor.runDelayed(remaining * 1000L, new TargetActionRunnable(9, activity));
    }

    /**
     * 松开：结束录音，识别随后给出最后一句
     */
    public static void stopRecord(XuanzSpeechTranslationActivity activity) {
        if (!activity.isRecording) {
            return;
        }
        activity.isRecording = false;
        // Passes the same listener, so its onRecordEnd charges this recording.
        BackgroundExecutor.execute(new AudioRecordRunnable(activity.getCacheDir().getAbsolutePath(), XuanzAudioRecordAction.END, activity.recordListener));
    }

    /**
     * 翻译识别出的一句：有道引擎用有道翻译，其余引擎用微软翻译
     */
    public static void handleAudioTranslate(XuanzSpeechTranslationActivity activity, String text) {
        // The current time in milliseconds becomes the record's key. The target text stays empty
        // until the translation is filled in.
        XuanzSpeechTranslationBean bean = new XuanzSpeechTranslationBean(System.currentTimeMillis(),
                activity.speechLanguage.getCode(), activity.speechLanguage.getVoiceCode(), text,
                activity.translateLanguage.getCode(), activity.translateLanguage.getVoiceCode(), "");
        bean.setLeft(activity.recordLeft);
        activity.progressDialog.showLoading();
        // The configured engine decides the path. Only YOU_DAO_API uses the Youdao Translator.
        if (XuanzTranslateConfigEnum.fromConfig(LocalHistoryStore.getTranslateConfig(activity)) == XuanzTranslateConfigEnum.YOU_DAO_API) {
            activity.translatingBean = bean;
            Translator translator = Translator.getInstance(new SpeechTranslateHelper.TranslateParameters.Builder().source("YlTranslate")
                    .from(Language.getLanguageByCode(bean.getSrcLanguage())).to(Language.getLanguageByCode(bean.getTargetLanguage())).build());
            translator.lookup(text, "requestid", new AudioTranslateListener(activity), TranslateHelper.DomainType.GENERAL);
            return;
        }
        BackgroundExecutor.runInBackground(() -> {
            try {
                // Takes the first translation's text. Any exception, including an empty
                // translations list, goes to the failure path.
                bean.setTargetText(TranslationUtil.languageTranslate(bean.getSrcLanguage(), text, bean.getTargetLanguage(), null)
                        .getTranslations().get(0).getText());
                BackgroundExecutor.post(new CallbackRunnable(11, activity, bean));
            } catch (Exception e) {
                BackgroundExecutor.post(new DispatchRunnable(activity, 3));
            }
        });
    }

    /**
     * Receives the translation of a recorded utterance.
     */
    public static final class AudioTranslateListener implements TranslateListener {
        public final XuanzSpeechTranslationActivity activity;

        public AudioTranslateListener(XuanzSpeechTranslationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SpeechTranslateHelper.Translate result, String input, String requestId) {
            BackgroundExecutor.post(new UiActionRunnable(5, result, activity));
        }

        @Override
        public void onError(SpeechTranslateHelper.TranslateErrorCode error, String requestId) {
            BackgroundExecutor.post(new DispatchRunnable(activity, 3));
        }

        /**
         * 有道译文（多条以“; ”相连）填入正在翻译的记录
         */
        public static void handleResult(SpeechTranslateHelper.Translate translate, XuanzSpeechTranslationActivity activity) {
            XuanzSpeechTranslationBean bean = activity.translatingBean;
            // Example: translations ["hi", "hello"] become "hi; hello".
            bean.setTargetText(String.join("; ", translate.getTranslations()));
            onTranslationResult(activity, bean);
        }

        /**
         * 翻译失败
         */
        public static void showTranslationFailed(XuanzSpeechTranslationActivity activity) {
            // Only the loading view is cleared on failure. Nothing is added to the list or saved.
            activity.progressDialog.hideLoading();
            XuanzToastUtilKt.showToastShort(activity, activity.getString(R.string.xuanz_translation_failed));
        }
    }

    /**
     * Receives the microphone recording of one utterance.
     */
    public static final class AudioRecordListener implements SpeechRecordListener {
        public final XuanzSpeechTranslationActivity activity;
        /**
         * 已录的 16 kHz 单声道 16 位 PCM 字节数，每秒 32000
         */
        public long recordedBytes;

        public AudioRecordListener(XuanzSpeechTranslationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStartRecord() {
            // 录音线程起来之前已经松开：立即结束这次录音
            if (!activity.isRecording) {
                // Runs the end action directly on this thread instead of queueing it.
                new AudioRecordRunnable(activity.getCacheDir().getAbsolutePath(), XuanzAudioRecordAction.END, this).run();
            }
            BackgroundExecutor.post(new DispatchRunnable(activity, 2));
        }

        @Override
        public void onRecordData(byte[] buffer, int start, int size) {
            recordedBytes += size;
            // Hands the recognizer only the filled slice, copied into its own array.
            activity.asrManager.insertAudioBytes(Arrays.copyOfRange(buffer, start, start + size));
        }

        @Override
        public void onRecordEnd() {
            // The button reset is posted first, then the seconds are charged, and then recognition
            // is stopped.
            BackgroundExecutor.post(new DispatchRunnable(activity, 1));
            // 录音时长按整秒向上取整计入今日用量
            addUsedSeconds(activity, (int) ((recordedBytes + 31999) / 32000));
            activity.asrManager.stop();
        }

        @Override
        public void onComplete(String text) {
        }
    }

    /**
     * 识别结果：中间结果显示在提示里，一句说完就去翻译
     */
    public static final class SpeechAsrListener implements AsrListener {
        public final XuanzSpeechTranslationActivity activity;

        public SpeechAsrListener(XuanzSpeechTranslationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAsrNext(AsrResult result, boolean isLast) {
            // 页面关闭时结束的录音不再翻译
            if (activity.isDestroyed()) {
                return;
            }
            // Any result, partial or final, counts as recognized for this recording.
            activity.hasRecognized = true;
            if (isLast) {
                // The final sentence is translated even after the button is released, which is
                // when it usually arrives.
                handleAudioTranslate(activity, result.result.context);
            } else if (activity.isRecording) {
                // Partial text replaces the listening hint only while the button is still held.
                activity.binding.tvSpeechListening.setText(result.result.context);
            }
        }

        @Override
        public void onAsrStop() {
            if (!activity.hasRecognized) {
                // Toasts when the recording ended with no result at all.
                XuanzToastUtilKt.showToastShort(activity, activity.getString(R.string.xuanz_speech_nothing_heard));
            }
        }

        @Override
        public void onAsrError(AsrResultCode error) {
            // Shows the recognizer's own error description.
            XuanzToastUtilKt.showToastShort(activity, error.des);
        }

        @Override
        public void onAsrStart() {
        }

        @Override
        public void onBluetoothAudioConnected() {
        }

        @Override
        public void onBluetoothAudioDisconnected() {
        }

        @Override
        public void onAsrVolumeChange(float volume) {
        }

        @Override
        public void onAsrReconnecting() {
        }

        @Override
        public void onAsrRestart() {
        }

        @Override
        public void onAsrSilentStart() {
        }

        @Override
        public void onAsrSilentEnd() {
        }
    }

    /**
     * 按住说话，松开结束
     */
    public static final class SpeakTouchListener implements View.OnTouchListener {
        public final XuanzSpeechTranslationActivity activity;
        public final boolean left;

        public SpeakTouchListener(XuanzSpeechTranslationActivity activity, boolean left) {
            this.activity = activity;
            this.left = left;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Every action returns true, so the view keeps receiving the move and up events that
            // follow a down event.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord(activity, left);
                    return true;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture ends the recording the same way as lifting the finger.
                case MotionEvent.ACTION_CANCEL:
                    stopRecord(activity);
                    return true;
                default:
                    return true;
            }
        }
    }

    /**
     * 两个按钮上显示各自的语言
     */
    public static final class LanguageListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
        public final XuanzSpeechTranslationActivity activity;

        public LanguageListener(XuanzSpeechTranslationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFromListener(XuanzLanguageBean from) {
            // Each button shows the language spoken on its side: the from-language on the left,
            // the to-language on the right.
            activity.binding.tvSpeakLeftLanguage.setText(from.getName());
        }

        @Override
        public void onToListener(XuanzLanguageBean to) {
            activity.binding.tvSpeakRightLanguage.setText(to.getName());
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onClose() {
        }
    }

    /**
     * Puts the given dimension above every item and below the last one, so the list has the same
     * gap between rows and at both ends.
     */
    public static final class AutoVerticalMarginDecoration extends RecyclerView.ItemDecoration {
        public final int marginRes;

        public AutoVerticalMarginDecoration(int marginRes) {
            this.marginRes = marginRes;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The dimension is resolved from the resource id on each call.
            int margin = parent.getResources().getDimensionPixelSize(marginRes);
            outRect.top = margin;
            int position = parent.getChildAdapterPosition(view);
            // Example: with 5 items, positions 0 to 4 each get a top gap and position 4 also gets
            // a bottom gap. A view with NO_POSITION gets only the top gap.
            if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
                outRect.bottom = margin;
            }
        }
    }
}
