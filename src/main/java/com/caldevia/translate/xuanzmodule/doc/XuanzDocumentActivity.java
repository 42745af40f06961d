/*
 * Runs the document translation screen as a small state machine. What the action button does
 * depends on status: it opens a picker for PDF, DOC or DOCX files, starts translation, or cancels
 * it. updateStateView then redraws the views to match the new status. Starting translation hands
 * the work to background tasks while a 30-second timer animates the progress bar. A shared
 * cancelRequested flag is cleared for each job and raised on cancel or destroy. Each resume
 * rebuilds the recent-history rows from the database.
 */
package com.caldevia.translate.xuanzmodule.doc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.ArgsClickListener;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CallbackRunnable;
import com.caldevia.translate.DocumentActivityTask;
import com.caldevia.translate.FileHelper;
import com.caldevia.translate.ItemSelectListener;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.UploadFileTask;
import com.caldevia.translate.xuanzdb.XuanzDocumentDbHelper;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUploadFileResultBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;
import com.youdao.sdk.app.Language;

import java.util.Collections;
import java.util.List;

/**
 * 文档翻译
 */
public class XuanzDocumentActivity extends XuanzBaseAdsActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the timer that drives progressBar during translation; updateStateView cancels or
     * replaces it on every status change.
     */
    public ProgressTimerHolder progressTimerHolder;
    public FrameLayout initStateLayout;
    public FrameLayout selectedStateLayout;
    public ImageView fileTypeIcon;
    public TextView fileNameText;
    public TextView fileSizeText;
    public ImageView cancelButton;
    public LinearLayoutCompat actionButton;
    public TextView actionButtonText;
    public ProgressBar translatingSpinner;

    public XuanzDocumentDbHelper dbHelper;

    public TextView hintText;
    public LinearLayoutCompat historyContainer;
    public TextView translatingText;
    public XuanzProgressLoading loadingView;
    public ProgressBar progressBar;
    public LinearLayoutCompat optionsLayout;
    public FrameLayout swapLayout;
    public LinearLayoutCompat historySection;
    public TextView historyButton;
    public TextView srcLanguageText;
    public TextView targetLanguageText;

    /**
     * Refers to this same instance once onCreate runs, and serves as the Context for views, the
     * database helper and utilities.
     */
    public XuanzDocumentActivity activity;
    /**
     * Source and target default to Chinese and English. The swap control exchanges each code
     * together with its name so the pairs stay matched.
     */
    public String srcLanguageCode = Language.CHINESE.getCode();
    public String targetLanguageCode = Language.ENGLISH.getCode();
    public String srcLanguageName = Language.CHINESE.getName();
    public String targetLanguageName = Language.ENGLISH.getName();

    /**
     * Read by onClick to choose what the action button does. The views do not follow it by
     * themselves, so every change is followed by a call to updateStateView.
     */
    public XuanzDocumentFragment.StatusEnum status = XuanzDocumentFragment.StatusEnum.STATE_INIT;

    public enum FileTypeEnum {
        DOC,
        DOCX,
        PDF,
    }

    public enum StatusEnum {
        STATE_INIT,
        STATE_SELECTED,
        STATE_STAT_TRANSLATE,
        STATE_TRANSLATE_FINISH,
    }

    /**
     * Ties the picker launched in onClick to the check in onActivityResult.
     */
    private static final int REQUEST_PICK_FILE = 4096;

    /**
     * Details of the chosen document; fileName, fileSize and fileType are read when the SELECTED
     * state is drawn.
     */
    public Uri fileUri;
    public String filePath;
    public String fileName;
    public long fileSize;
    /**
     * Defaults to PDF, and updateStateView shows the PDF icon for any type other than DOC and
     * DOCX.
     */
    public XuanzDocumentFragment.FileTypeEnum fileType = XuanzDocumentFragment.FileTypeEnum.PDF;

    /**
     * When this is non-null and holds a non-empty file digest, startTranslation takes the
     * upload-task path instead of the document task.
     */
    public XuanzUploadFileResultBean uploadResult;

    /**
     * Set on cancel and in onDestroy; startTranslation sets it back to false for the new job.
     */
    public boolean cancelRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyleAndFullScreen(true);
        setContentView(R.layout.activity_xuanz_document_layout);
        activity = this;
        // The interstitial ad is loaded only when the base class allows it and the ad SDK reports
        // it is ready.
        if (canLoadInterstitialFullAd() && TTAdSdk.isSdkReady()) {
            activity.loadInterstitialFullAd();
        }
        // The timer holder and database helper are created before the first updateStateView and
        // onResume, which both use them.
        progressTimerHolder = new ProgressTimerHolder();
        dbHelper = new XuanzDocumentDbHelper(activity);
        initStateLayout = (FrameLayout) findViewById(R.id.init_state_layout);
        selectedStateLayout = (FrameLayout) findViewById(R.id.selected_state_layout);
        fileSizeText = (TextView) findViewById(R.id.file_size_text);
        fileNameText = (TextView) findViewById(R.id.file_name_text);
        cancelButton = (ImageView) findViewById(R.id.xuanz_close_button);
        fileTypeIcon = (ImageView) findViewById(R.id.file_type_icon);
        hintText = (TextView) findViewById(R.id.hint_text);
        actionButton = (LinearLayoutCompat) findViewById(R.id.action_button);
        actionButtonText = (TextView) findViewById(R.id.action_button_text);
        translatingSpinner = (ProgressBar) findViewById(R.id.translating_spinner);
        historyContainer = (LinearLayoutCompat) findViewById(R.id.action_history_container);
        historySection = (LinearLayoutCompat) findViewById(R.id.action_history_section);
        historyButton = (TextView) findViewById(R.id.view_history_button);
        translatingText = (TextView) findViewById(R.id.translating_text);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        loadingView = XuanzProgressLoading.Companion.create(activity, false);
        optionsLayout = (LinearLayoutCompat) findViewById(R.id.translate_options_selector_layout);
        swapLayout = findViewById(R.id.translation_swap_layout);
        srcLanguageText = (TextView) findViewById(R.id.source_language_selector);
        targetLanguageText = (TextView) findViewById(R.id.target_language_selector);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.translation_swap_layout));

        actionButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        swapLayout.setOnClickListener(this);

        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(historyButton, Collections.singletonList(historyButton), 0.6F);
        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(cancelButton, Collections.singletonList(cancelButton), 0.6F);

        targetLanguageText.setOnClickListener(this);
        srcLanguageText.setOnClickListener(this);

        findViewById(R.id.xuanz_back_btn).setOnClickListener(new MultiClickListener(0, this));

        // update
        status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
        // Starting in INIT cancels any timer and sets progress to 0.
        updateStateView();
        // The labels start from the default names set in the field initializers.
        srcLanguageText.setText(srcLanguageName);
        targetLanguageText.setText(targetLanguageName);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The database helper is closed before the flag and timer are dealt with.
        if (dbHelper != null) {
            dbHelper.close();
        }
        // Raises the same flag the cancel button uses, and stops the progress timer so no further
        // ticks reach its listener once the screen is gone.
        cancelRequested = true;
        progressTimerHolder.cancelTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // History is queried again on every resume, so the rows are current after returning from
        // another screen.
        List<XuanzDocumentDbBean> history = dbHelper.homeQueryTranslation();
        historySection.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        if (!history.isEmpty()) {
            // Old rows are removed before new ones are added, because each resume would otherwise
            // append duplicates. When the list is empty the container is left as it is, but its
            // section is hidden.
            historyContainer.removeAllViews();

            for (XuanzDocumentDbBean item : history) {
                @SuppressLint("InflateParams")
                View itemView = LayoutInflater.from(activity).inflate(R.layout.activity_xuanz_document_history_item, null);
                try {
                    TextView translationText = itemView.findViewById(R.id.translation_text);
                    // Shows the first character of each language name; for example, Chinese to
                    // English gives "C - E". A name too short for subSequence throws, the
                    // exception is caught, and the label is left at its layout default.
                    translationText.setText(item.getNameFromCode(item.getSrcLanguage()).subSequence(0, 1).toString() + " - " + item.getNameFromCode(item.getTargetLanguage()).subSequence(0, 1).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImageView imageView = itemView.findViewById(R.id.file_type_icon);
                imageView.setImageResource(item.getFileTypeImageIdByType());
                TextView fileName = itemView.findViewById(R.id.file_name_text);
                fileName.setText(item.getFileName());

                itemView.setOnClickListener(new ArgsClickListener(3, this, item));
                historyContainer.addView(itemView);
                // A blank full-width view 10 dp tall is added after every row as spacing,
                // including after the last one.
                historyContainer.addView(new View(activity, null), new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(activity, 10.0F)));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with REQUEST_PICK_FILE is handled, so a cancelled picker leaves
        // the state unchanged. The result Intent is handed to a background task instead of being
        // read here.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK) {
            BackgroundExecutor.execute(new CallbackRunnable(5, this, data));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button drops the chosen file by returning to INIT, which also stops the timer
        // and zeroes progress.
        if (id == R.id.xuanz_close_button) {
            status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
            updateStateView();
        } else if (id == R.id.action_button) {
            // In TRANSLATE_FINISH none of these branches match, so a tap on the action button does
            // nothing.
            if (status == XuanzDocumentFragment.StatusEnum.STATE_INIT) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The wildcard type together with EXTRA_MIME_TYPES narrows the picker to PDF, DOC
                // and DOCX, and CATEGORY_OPENABLE asks for content that can be opened as a stream.
                intent.setType("*/*");
                String[] mimeTypes = {
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                };
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_PICK_FILE);
            } else if (status == XuanzDocumentFragment.StatusEnum.STATE_SELECTED) {
                // The remaining count is decreased only while it is above zero. Translation starts
                // in either branch.
                if (StringUtils2.getRemainingCount(activity) > 0) {
                    StringUtils2.decreaseRemainingCount(activity);
                    startTranslation();
                } else {
                    startTranslation();
                }
            } else if (status == XuanzDocumentFragment.StatusEnum.STATE_STAT_TRANSLATE) {
                // Cancelling raises the flag and returns to INIT, where updateStateView stops the
                // progress timer.
                cancelRequested = true;
                status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                updateStateView();
                // reset
            }
        } else if (id == R.id.view_history_button) {
            Intent intent = new Intent(activity, XuanzDocumentHistoryActivity.class);
            startActivity(intent);
        } else if (id == R.id.target_language_selector || id == R.id.source_language_selector) {
            // Both language selectors only show a toast; the pair can be changed only through the
            // swap control.
            XuanzToastUtilKt.showToastShort(activity, getString(R.string.coming_soon));
        } else if (id == R.id.translation_swap_layout) {
            // The pair is swapped through temporaries; for example, Chinese→English becomes
            // English→Chinese, and both labels are redrawn.
            String code = srcLanguageCode;
            String name = srcLanguageName;
            srcLanguageCode = targetLanguageCode;
            srcLanguageName = targetLanguageName;
            targetLanguageCode = code;
            targetLanguageName = name;

            srcLanguageText.setText(srcLanguageName);
            targetLanguageText.setText(targetLanguageName);
        }


    }

    public final void startTranslation() {
        // The flag is cleared first so that a cancel from an earlier job does not carry over to
        // this one.
        cancelRequested = false;
        status = XuanzDocumentFragment.StatusEnum.STATE_STAT_TRANSLATE;
        // Redrawing in STAT_TRANSLATE starts a fresh 30-second progress timer before any
        // background work is queued.
        updateStateView();
        // Choosing the upload path needs uploadResult.getData() to be non-null whenever
        // uploadResult is set. The device id is read with the application context.
        if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getData().getFileDigest())) {
            String deviceId = LocalHistoryStore.getOaid(XuanzApp.context);
            BackgroundExecutor.execute(new UploadFileTask(this, deviceId, 0));
        } else {
            // Without an earlier upload digest, the document task is posted through
            // BackgroundExecutor, whereas the upload path uses execute.
            BackgroundExecutor.post(new DocumentActivityTask(this, 0));
        }
    }

    // UI
    @SuppressLint("SetTextI18n")
    public final void updateStateView() {
        // INIT and TRANSLATE_FINISH share one layout. TRANSLATE_FINISH also clears progress.
        switch (status) {
            case STATE_INIT:
            case STATE_TRANSLATE_FINISH:
                // INIT and TRANSLATE_FINISH redraw the same way: the picker layout shows and the
                // action button reads "select document".
                selectedStateLayout.setVisibility(View.GONE);
                initStateLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                actionButtonText.setText(R.string.select_document);
                translatingSpinner.setVisibility(View.GONE);
                translatingText.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);

                // The timer is stopped before progress is zeroed, so no tick can push the bar back
                // up afterwards.
                progressTimerHolder.cancelTimer();
                progressBar.setProgress(0);
                actionButton.setBackgroundResource(R.drawable.document_translate_btn_bg);
                actionButtonText.setTextColor(activity.getColor(R.color.white));

                break;
            case STATE_SELECTED:
                selectedStateLayout.setVisibility(View.VISIBLE);
                initStateLayout.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);

                // The file name, formatted size and type icon come from the fields of the chosen
                // document.
                fileNameText.setText(fileName);

                fileSizeText.setText(FileHelper.formatSize(fileSize));
                actionButtonText.setText(R.string.translate);
                // DOC and DOCX get their own icons, and any other type, including the PDF default,
                // gets the PDF icon.
                fileTypeIcon.setImageResource(fileType == XuanzDocumentFragment.FileTypeEnum.DOC ?
                        R.drawable.document_translate_doc_icon :
                        fileType == XuanzDocumentFragment.FileTypeEnum.DOCX ? R.drawable.document_transalte_docx_icon :
                                R.drawable.document_translate_pdf_icon);

                translatingSpinner.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                translatingText.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);

                progressTimerHolder.cancelTimer();
                progressBar.setProgress(0);
                actionButton.setBackgroundResource(R.drawable.document_translate_btn_bg);
                actionButtonText.setTextColor(activity.getColor(R.color.white));
                break;
            case STATE_STAT_TRANSLATE:
                translatingSpinner.setVisibility(View.VISIBLE);
                actionButtonText.setText(R.string.cancel);
                // The close button is hidden while translating, so the relabelled action button is
                // the way to stop.
                cancelButton.setVisibility(View.GONE);
                translatingText.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.GONE);

                // The listener wraps this activity and receives the percentages from the timer.
                ItemSelectListener listener = new ItemSelectListener(this);
                // Any earlier timer is cancelled before it is replaced, so two timers never drive
                // the bar at once after repeated starts.
                if (progressTimerHolder.countDownTimer != null) {
                    progressTimerHolder.countDownTimer.cancel();
                }
                progressTimerHolder.countDownTimer = new ProgressCountDownTimer(listener);
                progressTimerHolder.countDownTimer.start();
                actionButton.setBackgroundResource(R.drawable.document_translate_cancel_btn_bg);
                actionButtonText.setTextColor(activity.getColor(R.color.black));
                break;
            default:
                break;
        }
    }

}
