/*
 * Runs a document translation page: the user picks a PDF, DOC or DOCX file, can swap between the
 * two language directions, starts or cancels a translation, and sees recent history rows. The page
 * state decides which views show: onClick and startTranslation change state and then call
 * refreshView. refreshView shows or hides views and starts or cancels the progress timer. The
 * Intent returned by the file picker is handed to a background TaskRunnable. Translation work goes
 * to either a TaskRunnable or a DocumentFragmentStateTask, and each is given this fragment.
 * onResume rebuilds the history rows from dbHelper, so onViewCreated must create dbHelper before
 * the first resume.
 */
package com.caldevia.translate.xuanzmodule.homefragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldevia.translate.DocumentFragmentStateTask;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.TargetArgClickListener;
import com.caldevia.translate.FileHelper;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.ProgressCallback;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.TaskRunnable;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.xuanzdb.XuanzDocumentDbHelper;
import com.caldevia.translate.xuanzmodule.doc.ProgressCountDownTimer;
import com.caldevia.translate.xuanzmodule.doc.ProgressTimerHolder;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUploadFileResultBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;
import com.youdao.sdk.app.Language;

import java.util.Collections;
import java.util.List;

public class XuanzDocumentFragment extends Fragment implements View.OnClickListener {
    // 处理页面状态 init：初始化页面
    // selected： 文件已经被选择页面，点击开始翻译 stat_translate:开始翻译 可以点击停止 loading中。。
    public enum StatusEnum {
        STATE_INIT,
        STATE_SELECTED,
        STATE_STAT_TRANSLATE,
        /**
         * refreshView draws this state the same way as STATE_INIT, with the picker layout shown
         * and the timer stopped.
         */
        STATE_TRANSLATE_FINISH,
    }

    public Context context;

    /**
     * 支持文档的格式
     */
    public enum FileTypeEnum {
        DOC,
        DOCX,
        /**
         * PDF is the starting value of fileType and also the icon refreshView falls back to.
         */
        PDF,
    }

    public static final int DEFAULT_INDEX = 0;
    /**
     * Views match this value only after refreshView runs, so every assignment below is followed by
     * a call to it.
     */
    public StatusEnum state = StatusEnum.STATE_INIT;
    public FileTypeEnum fileType = FileTypeEnum.PDF;

    /**
     * Holds the CountDownTimer that drives loadingProgress while translating. Every state other
     * than STATE_STAT_TRANSLATE cancels it in refreshView, and onDestroy cancels it too.
     */
    public ProgressTimerHolder translationTimer;

    public FrameLayout initLayout;
    public FrameLayout selectedLayout;

    public TextView fileNameView;
    public TextView fileSizeView;

    public ImageView closeButton;
    public ImageView fileTypeIcon;
    public TextView actionText;

    public TextView hintView;
    public LinearLayoutCompat actionButton;
    public ProgressBar translateProgress;

    public LinearLayoutCompat historyContainer;
    public LinearLayoutCompat historySection;
    public TextView historyButton;

    public TextView translatingHint;

    /**
     * The progress bar is reset to 0 whenever refreshView leaves the translating state, so the
     * next job starts from empty.
     */
    public ProgressBar loadingProgress;
    /**
     * Set when the user stops a translation and in onDestroy; startTranslation() clears it for the
     * new job.
     */
    public boolean translationCancelled = false;

    public String uriString;
    /**
     * Once this holds a non-empty file digest, startTranslation takes the direct TaskRunnable path
     * instead of DocumentFragmentStateTask.
     */
    public XuanzUploadFileResultBean uploadResult;
    public XuanzDocumentDbHelper dbHelper;

    public LinearLayoutCompat bottomPanel;
    public FrameLayout swapButton;

    public TextView sourceLangView;
    public TextView targetLangView;

    public Uri fileUri;
    public String fileName;
    /**
     * Name the picked file is stored under in the history, set with fileName when it is picked.
     */
    public String filePath;
    /**
     * Shown through FileHelper.formatSize in the selected layout.
     */
    public long fileSize;
    public XuanzProgressLoading loadingDialog;

    /**
     * The direction starts as Chinese to English. Codes and names are kept as matching pairs, and
     * only the swap button changes them.
     */
    public String srcLangCode = Language.CHINESE.getCode();
    public String targetLangCode = Language.ENGLISH.getCode();

    public String srcLangName = Language.CHINESE.getName();
    public String targetLangName = Language.ENGLISH.getName();

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xuanz_fragment_translate_doc, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Captured once here. refreshView, onClick and onResume all use it, so none of them can
        // run usefully before onViewCreated.
        context = getContext();

        // The interstitial ad loads only when all three checks pass: the host is the ads activity,
        // it allows a load, and the ad SDK reports ready.
        if (context instanceof XuanzBaseAdsActivity &&
                ((XuanzBaseAdsActivity) context).canLoadInterstitialFullAd() &&
                TTAdSdk.isSdkReady()) {
            ((XuanzBaseAdsActivity) context).loadInterstitialFullAd();
        }

        // A fresh holder is needed before refreshView at the end of this method, because
        // refreshView calls cancelTimer on it.
        translationTimer = new ProgressTimerHolder();
        // Closed in onDestroy, and one from an earlier view here. onResume queries it without a
        // null check, so it must be created here before the first resume.
        if (dbHelper != null) {
            dbHelper.close();
        }
        dbHelper = new XuanzDocumentDbHelper(context);

        // 初始化UI组件
        initLayout = view.findViewById(R.id.document_init_container);
        selectedLayout = view.findViewById(R.id.document_selected_container);

        fileSizeView = view.findViewById(R.id.file_size_text);
        fileNameView = view.findViewById(R.id.file_name_text);
        closeButton = view.findViewById(R.id.btn_close_preview);

        fileTypeIcon = view.findViewById(R.id.file_type_icon);
        hintView = view.findViewById(R.id.document_hint_text);
        actionButton = view.findViewById(R.id.extract_text_button);
        actionText = view.findViewById(R.id.extract_button_text);

        translateProgress = view.findViewById(R.id.translate_progress);
        historyContainer = view.findViewById(R.id.recent_translations_container);
        historySection = view.findViewById(R.id.recent_translations_header);
        historyButton = view.findViewById(R.id.btn_view_history);
        translatingHint = view.findViewById(R.id.translating_hint_text);
        loadingProgress = view.findViewById(R.id.progress_bar);

        loadingDialog = XuanzProgressLoading.Companion.create(context, false);

        bottomPanel = view.findViewById(R.id.bottom_container);
        swapButton = view.findViewById(R.id.document_init_change);
        sourceLangView = view.findViewById(R.id.document_init_from);
        targetLangView = view.findViewById(R.id.document_init_to);

        // This is the same view as swapButton; it is looked up again only to attach the touch
        // transparency effect.
        FrameLayout swap = view.findViewById(R.id.document_init_change);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(swap);

        // 设置 onclick 事件
        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);

        swapButton.setOnClickListener(this);
        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(historyButton, Collections.singletonList(historyButton), 0.6f);
        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(closeButton, Collections.singletonList(closeButton), 0.6f);

        targetLangView.setOnClickListener(this);
        sourceLangView.setOnClickListener(this);


        // A recreated view always starts from the picker layout, even if a file was selected
        // before.
        state = StatusEnum.STATE_INIT;//默认是 init状态
        refreshView();

        // The labels come from the fields rather than from fixed text, so a swap made before the
        // view was recreated is still shown.
        sourceLangView.setText(srcLangName);
        targetLangView.setText(targetLangName);
    }

    /**
     * 进行翻译
     */
    public final void startTranslation() {
        // The flag is cleared before any work is dispatched, so a cancel from an earlier job does
        // not carry over to this one.
        translationCancelled = false;
        // Entering this state makes refreshView start a new progress timer.
        state = StatusEnum.STATE_STAT_TRANSLATE;
        refreshView(); // 刷新视图

        // An earlier result with a non-empty file digest lets translation run directly from that
        // digest. Without one the work goes through DocumentFragmentStateTask instead.
        if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getData().getFileDigest())) {
            // 文件已经上传成功 直接进行翻译
            String oaid = LocalHistoryStore.getOaid(XuanzApp.context);

            BackgroundExecutor.execute(new TaskRunnable(6, this, oaid));
        } else {
            BackgroundExecutor.post(new DocumentFragmentStateTask(this, 0));
        }
    }

    /**
     * Maps the current state onto the views. Each branch sets the action button's background and
     * text color, so no colors are left over from the previous state.
     */
    public final void refreshView() {
        switch (state) {
            case STATE_INIT:
            case STATE_TRANSLATE_FINISH:
                selectedLayout.setVisibility(View.GONE);
                initLayout.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.VISIBLE);

                actionText.setText(R.string.document_extract_text);
                translateProgress.setVisibility(View.GONE);
                translatingHint.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.VISIBLE);

                // Stops the progress ticks before the bar is zeroed; without this, a running timer
                // could move the bar again after the reset.
                translationTimer.cancelTimer();
                loadingProgress.setProgress(0);

                actionButton.setBackgroundResource(R.drawable.xuanz_custom_button_orient_dark_bg);
                actionText.setTextColor(context.getColor(R.color.xuanz_privacy_white_text));
                break;

            case STATE_SELECTED:
                selectedLayout.setVisibility(View.VISIBLE);
                initLayout.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);

                // fileName, fileSize and fileType must already be set before the state becomes
                // STATE_SELECTED, because this branch only reads them.
                fileNameView.setText(fileName);
                fileSizeView.setText(FileHelper.formatSize(fileSize));
                actionText.setText(R.string.document_start_translation);

                int iconRes;
                // For example, DOCX selects the docx icon; PDF and any other value fall through to
                // the pdf icon.
                switch (fileType) {
                    case DOC:
                        iconRes = R.drawable.xuanz_file_icon_doc;
                        break;
                    case DOCX:
                        iconRes = R.drawable.xuanz_file_icon_docx;
                        break;
                    case PDF:
                    default:
                        iconRes = R.drawable.xuanz_file_icon_pdf;
                        break;
                }
                fileTypeIcon.setImageResource(iconRes);

                translateProgress.setVisibility(View.GONE);
                // The close button shows only in this state; the translating branch hides it so
                // the file cannot be dropped mid-job.
                closeButton.setVisibility(View.VISIBLE);
                translatingHint.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.VISIBLE);

                translationTimer.cancelTimer();
                loadingProgress.setProgress(0);

                actionButton.setBackgroundResource(R.drawable.xuanz_custom_button_orient_dark_bg);
                actionText.setTextColor(context.getColor(R.color.xuanz_privacy_white_text));
                break;

            case STATE_STAT_TRANSLATE:
                translateProgress.setVisibility(View.VISIBLE);
                actionText.setText(R.string.loading_cancel);
                closeButton.setVisibility(View.GONE);
                translatingHint.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.GONE);

                // 取消旧的计时器后重新开始进度计时
                ProgressCallback progressCallback = new ProgressCallback(4, this);
                // The old timer is cancelled before it is replaced, so two timers never drive the
                // same bar at once.
                CountDownTimer runningTimer = translationTimer.countDownTimer;
                if (runningTimer != null) {
                    runningTimer.cancel();
                }
                translationTimer.countDownTimer = new ProgressCountDownTimer(progressCallback);
                translationTimer.countDownTimer.start();

                // The light background with black text marks the button as a cancel action while a
                // translation runs.
                actionButton.setBackgroundResource(R.drawable.xuanz_custom_button_orient_light_bg);
                actionText.setTextColor(context.getColor(R.color.xuanz_black_text));
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4096 is the 0x1000 request code used when the picker is launched in onClick. Other
        // request codes, and results that are not RESULT_OK such as a cancelled pick, are ignored.
        if (requestCode == 4096 && resultCode == Activity.RESULT_OK) {
            // The picked document's Intent is processed off the main thread by a TaskRunnable with
            // code 5.
            BackgroundExecutor.execute(new TaskRunnable(5, this, data));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // This button's action depends on the state: it picks a file in INIT, starts a translation
        // in SELECTED, and cancels in STAT_TRANSLATE. In TRANSLATE_FINISH it does nothing.
        if (id == R.id.extract_text_button) {
            if (state == StatusEnum.STATE_INIT) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The wildcard type, narrowed by EXTRA_MIME_TYPES, limits the picker to the three
                // formats in FileTypeEnum.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/pdf",
                        "application/msword", // DOC
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" // DOCX
                });
                // CATEGORY_OPENABLE restricts results to content that can be opened as a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 0x1000);
            } else if (state == StatusEnum.STATE_SELECTED) {
                // Translation starts only while a pending count is left, and uses one.
                if (StringUtils2.getPendingCount(context) > 0) {
                    StringUtils2.handlePending(context);
                    startTranslation();
                } else {
                    XuanzToastUtilKt.showToastShort(context, getString(R.string.xuanz_text_times_used_up));
                }


            } else if (state == StatusEnum.STATE_STAT_TRANSLATE) {
                // Cancelling here only sets the flag and returns to INIT, which in turn cancels
                // the progress timer in refreshView.
                translationCancelled = true;
                state = StatusEnum.STATE_INIT;
                refreshView();
            }

        } else if (id == R.id.btn_close_preview) {
            // 取消掉现在刚刚进行的选择文档
            state = StatusEnum.STATE_INIT;
            refreshView();
        } else if (id == R.id.btn_view_history) {
            // 进入到历史页面
            startActivity(new Intent(context, XuanzDocumentHistoryActivity.class));


        } else if (id == R.id.document_init_change) {

            // 翻转语言设置 英语 改成 中文 中文到英语
            String temp = srcLangCode;

            srcLangCode = targetLangCode;
            targetLangCode = temp;

            temp = srcLangName;
            srcLangName = targetLangName;
            targetLangName = temp;

            // 直接改变文字显示
            sourceLangView.setText(srcLangName);
            targetLangView.setText(targetLangName);
        } else if (id == R.id.document_init_from || id == R.id.document_init_to) {
            // Tapping either language label only shows a limit notice; the direction can be
            // changed only with the swap button.
            XuanzToastUtilKt.showToastShort(context, getString(R.string.document_language_limit));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (dbHelper != null) {
            dbHelper.close();
        }

        translationCancelled = true;
        // Stops the progress ticks from reaching views that are going away.
        translationTimer.cancelTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 每次进入此页面 更新最近使用的历史记录
        List<XuanzDocumentDbBean> historyList = dbHelper.homeQueryTranslation();
        historySection.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);


        if (!historyList.isEmpty()) { // 有历史记录的情况下
            // Old rows are removed before rebuilding, so repeated resumes do not add duplicate
            // rows.
            historyContainer.removeAllViews();

            for (XuanzDocumentDbBean bean : historyList) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.xuanz_document_historiy_item_record_content, null);

                TextView typeView = itemView.findViewById(R.id.history_language_tag);
                // The tag reads as source name, a hyphen, then target name, each looked up from
                // the bean's stored codes.
                typeView.setText(bean.getNameFromCode(bean.getSrcLanguage()) + " - " + bean.getNameFromCode(bean.getTargetLanguage()));
                ImageView iconView = itemView.findViewById(R.id.file_type_icon);
                iconView.setImageResource(bean.getFileTypeImageIdByType());

                TextView nameView = itemView.findViewById(R.id.file_name_text);
                nameView.setText(bean.getFileName());

                // Opening a history row goes through a TargetArgClickListener with code 2,
                // carrying this fragment and the row's bean.
                itemView.setOnClickListener(new TargetArgClickListener(2, this, bean));

                historyContainer.addView(itemView);
                // A 10dp spacer follows every row, including the last one, and is converted to
                // pixels with ScreenMetrics.
                View spacingView = new View(context, null);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenMetrics.dpToPx(context, 10.0f)
                );
                historyContainer.addView(spacingView, params);
            }
        }
    }


}
