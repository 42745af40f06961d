/*
 * Runs live simultaneous translation. A provider is built for the chosen language pair on a
 * background thread, and the sentences it streams back, partial and final, appear as rows of
 * source text and translation. Each provider callback is moved onto the main thread with
 * runOnUiThread and ends in showStarted, showStopped or showLine, so running, partialShown and
 * lines are touched only there. A changed language releases the provider and builds a new one
 * through initData and nextProvider. Daily seconds are metered in segments: showStarted opens a
 * segment and schedules timeUpTask for what is left, and stopCounting closes it and adds the
 * rounded-up seconds.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.DateUtil;
import com.caldevia.translate.R;
import com.caldevia.translate.TaskRunnable2;
import com.caldevia.translate.TransTimesPrefs;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanztransengine.simultaneous.XuanzISimultaneousTranslateListener;
import com.caldevia.translate.xuanztransengine.simultaneous.XuanzISimultaneousTranslateProvider;
import com.caldevia.translate.xuanztransengine.simultaneous.XuanzSimultaneousTranslateFactory;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.adapter.XuanzSimultaneousAdapter;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * 同声传译：按 translate_config 取有道或微软的同传服务，开始/暂停；识别中的句子和识别完的句子连同译文实时显示。
 * 每日可用时长（秒）记在 TransTimesPrefs 的 SIMULTANEOUS 项，用完后不能再开始，进行中到点自动暂停。
 */
public class SimultaneousTranslatedActivity extends XuanzBaseActivity {
    public XuanzSwitchLanguageWidget switchLanguage;
    public RecyclerView recyclerView;
    public TextView hintView;
    public TextView startButton;
    public XuanzSimultaneousAdapter adapter;
    /**
     * 每行：识别的原文、译文
     */
    public final ArrayList<Pair<String, String>> lines = new ArrayList<>();

    public XuanzLanguageBean fromLanguage;
    public XuanzLanguageBean toLanguage;
    public XuanzISimultaneousTranslateProvider provider;
    /**
     * 后台建好、尚未交给界面的服务
     */
    public volatile XuanzISimultaneousTranslateProvider nextProvider;
    public boolean running;
    /**
     * 最后一行还是识别中的句子，下一个结果替换它
     */
    public boolean partialShown;
    /**
     * 本段计时的开始时刻（elapsedRealtime），0 表示没在计时
     */
    public long countingSince;
    /**
     * Main-looper handler used for timeUpTask, so the task runs on the UI thread and stopCounting
     * can cancel it with removeCallbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final XuanzISimultaneousTranslateListener listener = new XuanzISimultaneousTranslateListener() {
        @Override
        public void recognized(String text, String translation) {
            // Final results clear partialShown in showLine, so the next sentence starts a new row.
            runOnUiThread(() -> showLine(text, translation, true));
        }

        @Override
        public void recognizing(String text, String translation) {
            // Partial results keep partialShown set, so the following result replaces this row.
            runOnUiThread(() -> showLine(text, translation, false));
        }

        @Override
        public void onError(String message) {
            runOnUiThread(() -> {
                // showStopped runs before the toast, so the open segment is charged and the button
                // returns to start.
                showStopped();
                XuanzToastUtilKt.showToastShort(SimultaneousTranslatedActivity.this, getString(R.string.xuanz_simultaneous_error, message));
            });
        }

        @Override
        public void onStart() {
            runOnUiThread(() -> showStarted());
        }

        @Override
        public void onEnd() {
            // onEnd and onPause both go through showStopped, which re-enables the button that
            // pauseTranslate disabled.
            runOnUiThread(() -> showStopped());
        }

        @Override
        public void onPause() {
            runOnUiThread(() -> showStopped());
        }

        @Override
        public void onConnecting() {
            runOnUiThread(() -> hintView.setText(R.string.xuanz_simultaneous_connecting));
        }
    };

    /**
     * 今日时长用完时暂停
     */
    public final Runnable timeUpTask = new Runnable() {
        @Override
        public void run() {
            // A stop that already ran leaves running false, so a late firing does nothing.
            if (running) {
                pauseTranslate();
                XuanzToastUtilKt.showToastShort(SimultaneousTranslatedActivity.this, getString(R.string.xuanz_simultaneous_used_up));
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, SimultaneousTranslatedActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuanz_activity_simultaneous);

        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        switchLanguage = findViewById(R.id.switch_language);
        recyclerView = findViewById(R.id.rv_simultaneous);
        hintView = findViewById(R.id.tv_hint);
        startButton = findViewById(R.id.tv_start);

        adapter = new XuanzSimultaneousAdapter(lines);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        switchLanguage.init(XuanzSwitchEnum.SIMULTANEOUS);
        // The starting language pair is read once here; later changes arrive through the listener
        // below.
        fromLanguage = switchLanguage.getFromBean();
        toLanguage = switchLanguage.getToBean();
        switchLanguage.setListener(new XuanzSwitchLanguageWidget.SwitchLanguageListener() {
            @Override
            public void onFromListener(XuanzLanguageBean from) {
                fromLanguage = from;
                // Either side changing rebuilds the provider for the new pair.
                onLanguageChanged();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onToListener(XuanzLanguageBean to) {
                toLanguage = to;
                onLanguageChanged();
            }

            @Override
            public void onClose() {
            }
        });

        startButton.setOnClickListener(v -> {
            // running is set early by startTranslate and then kept in step by the service
            // callbacks, so the same button both starts and pauses.
            if (running) {
                pauseTranslate();
            } else {
                startTranslate();
            }
        });
        initData();
    }

    /**
     * 按当前语言在后台建同传服务（InitDataTask），建好后在主线程接上（InitDataCallback）
     */
    public final void initData() {
        // The button stays disabled until a new provider is attached. startTranslate also returns
        // early while provider is null.
        startButton.setEnabled(false);
        // The provider is built on a background thread because the factory call runs off the main
        // thread.
        BackgroundExecutor.execute(new ActivityTaskRunnable(this, 1));
    }

    /**
     * 换了语言：释放当前的服务，按新语言重建
     */
    public final void onLanguageChanged() {
        // Dropping the provider at once makes startTranslate return early until the rebuilt
        // provider arrives.
        if (provider != null) {
            provider.releaseService();
            provider = null;
        }
        // showStopped closes the counting segment, so time used with the old languages is
        // recorded.
        if (running) {
            showStopped();
        }
        // This runs after showStopped re-enabled the button, so the button ends up disabled until
        // the new provider is attached.
        initData();
    }

    public final void startTranslate() {
        if (provider == null) {
            return;
        }
        // Checked before the permission request, so a used-up day gets the toast and no permission
        // dialog.
        if (isTimeUsedUp()) {
            XuanzToastUtilKt.showToastShort(this, getString(R.string.xuanz_simultaneous_used_up));
            return;
        }
        // 没有录音权限先申请，同意后再开始（onRequestPermissionsResult）
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Returns without starting. The grant reaches onRequestPermissionsResult, which calls
            // startTranslate again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        // running is set before the service confirms, so a second tap pauses. showStarted sets it
        // again when onStart arrives.
        running = true;
        // 新的一段从新的一行开始
        partialShown = false;
        startButton.setText(R.string.xuanz_simultaneous_pause);
        hintView.setText(R.string.xuanz_simultaneous_connecting);
        provider.startService();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since RECORD_AUDIO is the single permission requested. On
        // denial nothing starts and the button keeps its previous text.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTranslate();
        }
    }

    /**
     * 停止计时；服务真正停下（onPause）后才能再开始
     */
    public final void pauseTranslate() {
        // Counting stops now rather than on the service's onPause, so the wait for the service is
        // not charged.
        provider.pauseService();
        stopCounting();
        // The button stays disabled until showStopped runs, which prevents a restart while the
        // service is still stopping.
        startButton.setEnabled(false);
    }

    public final void showStarted() {
        running = true;
        startButton.setText(R.string.xuanz_simultaneous_pause);
        hintView.setText(R.string.xuanz_simultaneous_listening);
        // Only the first onStart of a segment sets the start time and schedules the deadline.
        // Repeated onStart calls while counting change neither.
        if (countingSince == 0) {
            countingSince = SystemClock.elapsedRealtime();
            int left = TransTimesPrefs.getAllTimeCount(this, XuanzTimesEnum.TYPE_SIMULTANEOUS) - getUsedTime();
            // Example: a quota of 600 with 450 used gives left 150, so timeUpTask fires after
            // 150000 ms. A negative left is clamped to 0, so the task fires at once.
            handler.postDelayed(timeUpTask, Math.max(left, 0) * 1000L);
        }
    }

    public final void showStopped() {
        stopCounting();
        running = false;
        startButton.setEnabled(true);
        startButton.setText(R.string.xuanz_simultaneous_start);
        hintView.setText(R.string.xuanz_simultaneous_paused);
    }

    /**
     * 识别中（isFinal 为 false）的句子占最后一行，随新结果更新；识别完成后下一句另起一行
     */
    public final void showLine(String text, String translation, boolean isFinal) {
        // A result with no text on either side adds no row. A null on only one side is shown as an
        // empty string.
        if ((text == null || text.isEmpty()) && (translation == null || translation.isEmpty())) {
            return;
        }
        Pair<String, String> line = new Pair<>(text == null ? "" : text, translation == null ? "" : translation);
        // Example: partial "Hel" adds row 0, partial "Hello" replaces row 0, final "Hello."
        // replaces row 0 and clears the flag, and the next partial adds row 1.
        if (partialShown) {
            lines.set(lines.size() - 1, line);
            adapter.notifyItemChanged(lines.size() - 1);
        } else {
            lines.add(line);
            adapter.notifyItemInserted(lines.size() - 1);
        }
        partialShown = !isFinal;
        // Scrolls to the newest row after both insert and replace.
        recyclerView.scrollToPosition(lines.size() - 1);
    }

    /**
     * 今日已用的同传时长（秒），跨天从 0 算起
     */
    public final int getUsedTime() {
        // A stored total from an earlier day is ignored, so each day starts at 0 without clearing
        // the preference.
        if (!DateUtil.isSameDay(System.currentTimeMillis(), TransTimesPrefs.getLastUseTime(this, XuanzTimesEnum.TYPE_SIMULTANEOUS))) {
            return 0;
        }
        return TransTimesPrefs.getHasUsedTimeCount(this, XuanzTimesEnum.TYPE_SIMULTANEOUS);
    }

    public final boolean isTimeUsedUp() {
        // Uses >=, so reaching the quota exactly counts as used up.
        return getUsedTime() >= TransTimesPrefs.getAllTimeCount(this, XuanzTimesEnum.TYPE_SIMULTANEOUS);
    }

    /**
     * 把本段时长（不足一秒按一秒）记入今日已用
     */
    public final void stopCounting() {
        // The pending deadline is cancelled first, so it cannot fire after a stop.
        handler.removeCallbacks(timeUpTask);
        // With no open segment, the method returns here. A pause followed by the service's onPause
        // therefore charges the segment once.
        if (countingSince == 0) {
            return;
        }
        // Rounds up to whole seconds: 2001 ms gives (2001 + 999) / 1000 = 3, 2000 ms gives 2, and
        // 1 ms gives 1.
        int seconds = (int) ((SystemClock.elapsedRealtime() - countingSince + 999) / 1000);
        countingSince = 0;
        // getUsedTime is read before saveLastUseTime updates the date, so the first segment of a
        // new day adds to 0 rather than to the previous day's total.
        TransTimesPrefs.setHasUsedTimeCount(getUsedTime() + seconds, this, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        TransTimesPrefs.saveLastUseTime(this, XuanzTimesEnum.TYPE_SIMULTANEOUS);
    }

    @Override
    public void onDestroy() {
        // Charges any open segment before the provider is released.
        stopCounting();
        if (provider != null) {
            provider.releaseService();
            provider = null;
        }
        super.onDestroy();
    }

    /**
     * Deferred step of the screen's set-up, run by ActivityTaskRunnable 1: builds the provider of
     * the chosen engine for the chosen languages, off the main thread.
     */
    public static final class InitDataTask {

        public static void run(SimultaneousTranslatedActivity activity) {
            // Reads fromLanguage and toLanguage as they are when this runs. The result goes
            // through the volatile nextProvider so the main-thread step sees it.
            activity.nextProvider = XuanzSimultaneousTranslateFactory.INSTANCE.getProvider(activity, activity.fromLanguage, activity.toLanguage);
            BackgroundExecutor.runOnUiThread(new TaskRunnable2(8, activity));
        }
    }

    /**
     * Callback of the screen's set-up, run by TaskRunnable2 8: the new provider replaces the old
     * one and the start button is enabled.
     */
    public static final class InitDataCallback {

        public static void run(SimultaneousTranslatedActivity activity) {
            XuanzISimultaneousTranslateProvider provider = activity.nextProvider;
            // Cleared so the same provider is taken only once.
            activity.nextProvider = null;
            if (provider == null) {
                return;
            }
            // If the screen is gone, the new provider is released instead of being attached.
            if (activity.isDestroyed()) {
                provider.releaseService();
                return;
            }
            // Any provider still held is released before it is replaced.
            if (activity.provider != null) {
                activity.provider.releaseService();
            }
            activity.provider = provider;
            // The listener is attached to each provider once, when it is installed.
            provider.addListener(activity.listener);
            activity.startButton.setEnabled(true);
        }
    }
}
