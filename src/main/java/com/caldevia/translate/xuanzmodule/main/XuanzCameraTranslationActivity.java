/*
 * Screen for editing the source text of a passed-in XuanzSpeechTranslationBean and translating it
 * between the languages chosen in the switch widget. onCreate binds the layout, wires the click,
 * focus, touch and text listeners, and sets the play buttons' starting state. It then loads the
 * bean's source text into the edit box. translate() reads that box and checks the text quota, then
 * answers from translationCache when the same text and language pair is stored, or else calls the
 * translator. dispatchTouchEvent decides on each touch-down whether the edit box gains focus and
 * keyboard or loses them, and onDestroy stops the shared ReadAloudPlayer.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.ActivityTextWatcher;
import com.caldevia.translate.ReadAloudPlayer;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CameraTranslationFocusListener;
import com.caldevia.translate.CameraTouchListener;
import com.caldevia.translate.CameraTranslationClickListener;
import com.caldevia.translate.CameraTranslationTextListener;
import com.caldevia.translate.KeyboardHelper;
import com.caldevia.translate.LanguageSelectorListener;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.SoftInputListener;
import com.caldevia.translate.SourceTextWatcher;
import com.caldevia.translate.StringCallback;
import com.caldevia.translate.TaskRunnable2;
import com.caldevia.translate.CameraTranslationPanelClickListener;
import com.caldevia.translate.TranslatorFactory;
import com.caldevia.translate.TransTimesPrefs;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.databinding.XuanzActivityPhotoTranslationBinding;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzSoftInputHighListen;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;

public class XuanzCameraTranslationActivity extends XuanzBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the switch widget in onCreate; translate() matches cache entries against these two
     * fields.
     */
    public String fromLanguageCode;
    public String toLanguageCode;

    public XuanzActivityPhotoTranslationBinding binding;
    public EditText sourceEditText;
    public LinearLayoutCompat resultPanel;
    public TextView emptyHintView;
    public TextView targetTextView;
    public FrameLayout layoutSwapButton;
    public FrameLayout layoutCameraButton;
    public FrameLayout layoutClearButton;
    public XuanzProgressLoading loadingView;
    public XuanzSwitchLanguageWidget languageSwitchWidget;
    public XuanzSoftInputHighListen softInputListener;

    /**
     * translate() compares each entry's source text, source language and target language, and the
     * first full match answers without calling the translator.
     */
    public final ArrayList<XuanzSpeechTranslationBean> translationCache = new ArrayList();
    /**
     * Bean read from the intent bundle in onCreate; its source text fills the edit box.
     */
    public XuanzSpeechTranslationBean speechBean;

    /**
     * On each touch-down, a tap inside the edit box makes it focusable, focuses it and opens the
     * keyboard. Outside taps work in two steps when the box is focusable: a focused box loses
     * focus and keyboard but the result panel stays, then focusability is dropped, so the next
     * outside tap takes the last branch and hides the panel. The event always goes on to super, so
     * child views still receive it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are screen-based, so they are tested against the box's global
            // visible rect rather than its local bounds.
            Rect outRect = new Rect();
            this.sourceEditText.getGlobalVisibleRect(outRect);
            if (outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                if (!this.sourceEditText.isFocusable()) {
                    this.sourceEditText.setFocusableInTouchMode(true);
                    this.sourceEditText.setFocusable(true);
                }
                this.sourceEditText.requestFocus();
                EditText editText = this.sourceEditText;
                if (editText != null) {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                            "input_method");
                    if (imm != null) {
                        imm.showSoftInput(editText, 1);
                    }
                }
            } else if (this.sourceEditText.isFocusable()) {
                if (this.sourceEditText.isFocused()) {
                    this.sourceEditText.clearFocus();
                    KeyboardHelper.hideSoftInput(this.sourceEditText);
                } else {
                    this.resultPanel.setVisibility(View.GONE);
                }
                // Dropping focusability here is what sends later outside taps to the else branch
                // below.
                this.sourceEditText.setFocusable(false);
            } else {
                this.resultPanel.setVisibility(View.GONE);
                KeyboardHelper.hideSoftInput(this.sourceEditText);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty text returns at once. A used-up text quota only shows a toast, so neither case shows
     * the loader or counts a use. Example: translating "hello" again with the same from and to
     * codes finds the cached entry, sets its target text and hides the loader without calling the
     * translator or charging quota.
     */
    public final void translate() {
        String sourceText = this.sourceEditText.getText().toString();
        if (sourceText.isEmpty()) {
            return;
        }
        if (ScreenMetrics.isTimesUsedUp(XuanzApp.context, XuanzTimesEnum.TYPE_TEXT)) {
            XuanzToastUtilKt.showToastShort(this, getString(R.string.no_enough_times_text));
            return;
        }
        this.loadingView.showLoading();
        KeyboardHelper.hideSoftInput(this.sourceEditText);
        this.sourceEditText.clearFocus();
        this.resultPanel.setVisibility(View.GONE);
        for (XuanzSpeechTranslationBean speechTranslationBean : translationCache) {
            if (speechTranslationBean.getSrcText().equals(sourceText)) {
                if (speechTranslationBean.getSrcLanguage().equals(this.fromLanguageCode) && speechTranslationBean.getTargetLanguage().equals(this.toLanguageCode)) {
                    String target = speechTranslationBean.getTargetText();
                    this.targetTextView.setText(target);
                    this.loadingView.hideLoading();
                    return;
                }
            }
        }
        // On a cache miss the translator gets the widget's current from and to beans. The loader
        // stays up until one of the two callbacks hides it.
        TranslatorFactory.createTranslator(this).translateText(this.binding.switchLanguage.getFromBean(), this.binding.switchLanguage.getToBean(), sourceText, new StringCallback() {

            @Override
            public final void onSuccess(String translated) {
                XuanzCameraTranslationActivity.this.loadingView.hideLoading();
                Toast.makeText(
                                XuanzCameraTranslationActivity.this.getApplicationContext(),
                                "翻译错误" + translated, Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public final void onError(String translatedText) {
                XuanzCameraTranslationActivity.this.loadingView.hideLoading();
                XuanzCameraTranslationActivity.this.targetTextView.setText(translatedText);
                Context context = XuanzApp.context;
                XuanzTimesEnum xuanzTimesEnum = XuanzTimesEnum.TYPE_TEXT;
                TransTimesPrefs.saveLastUseTimes(context, xuanzTimesEnum);
                ScreenMetrics.recordUseTimes(XuanzApp.context, xuanzTimesEnum);
                XuanzUMReporter.reportTimesEvent(
                        TransTimesPrefs.getHasUsedTimesCount(
                                XuanzApp.context,
                                xuanzTimesEnum),
                        "key_text_trans_st");
            }
        });
    }

    /**
     * True refreshes the source play frame and icon, false the target ones. A side is enabled at
     * full opacity only when its text is non-empty and the translator supports that side's
     * language; otherwise it is disabled at half opacity. Example: empty target text leaves
     * flTargetPlay and ivTargetPlay disabled at alpha 0.5 whatever the language.
     */
    public final void updateButtonStates(boolean sourceSide) {
        if (sourceSide) {
            if (!TextUtils.isEmpty(this.binding.etSource.getText().toString()) && TranslatorFactory.createTranslator(this).isLanguageSupported(this.binding.switchLanguage.getFromBean())) {
                this.binding.flSourcePlay.setEnabled(true);
                this.binding.flSourcePlay.setAlpha(1.0f);
                this.binding.ivSourcePlay.setAlpha(1.0f);
                this.binding.ivSourcePlay.setEnabled(true);
                return;
            }
            this.binding.flSourcePlay.setEnabled(false);
            this.binding.flSourcePlay.setAlpha(0.5f);
            this.binding.ivSourcePlay.setAlpha(0.5f);
            this.binding.ivSourcePlay.setEnabled(false);
        } else if (!TextUtils.isEmpty(this.binding.tvTarget.getText().toString()) && TranslatorFactory.createTranslator(this).isLanguageSupported(this.binding.switchLanguage.getToBean())) {
            this.binding.flTargetPlay.setEnabled(true);
            this.binding.flTargetPlay.setAlpha(1.0f);
            this.binding.ivTargetPlay.setAlpha(1.0f);
            this.binding.ivTargetPlay.setEnabled(true);
        } else {
            this.binding.flTargetPlay.setEnabled(false);
            this.binding.flTargetPlay.setAlpha(0.5f);
            this.binding.ivTargetPlay.setAlpha(0.5f);
            this.binding.ivTargetPlay.setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用 ViewBinding 初始化界面
        View rootView = getLayoutInflater().inflate(R.layout.xuanz_activity_photo_translation, null, false);
        // the ID of the first required view that is missing, 0 once all are found
        int missingId;
        // The do-while(false) body runs once. Each lookup sets missingId before its check, so a
        // break leaves the ID of the first absent view for the throw below. iv_back and
        // iv_source_copy are only checked for presence and are not kept in the binding.
        do {
            missingId = R.id.et_source;
            EditText etSource = ViewBindings.findChildViewById(rootView, R.id.et_source);
            if (etSource == null) {
                break;
            }
            missingId = R.id.fl_back;
            FrameLayout flSourceCopy = ViewBindings.findChildViewById(rootView, R.id.fl_back);
            if (flSourceCopy == null) {
                break;
            }
            missingId = R.id.fl_copy;
            FrameLayout flTargetCopy = ViewBindings.findChildViewById(rootView, R.id.fl_copy);
            if (flTargetCopy == null) {
                break;
            }
            missingId = R.id.fl_share;
            FrameLayout flTargetShare = ViewBindings.findChildViewById(rootView, R.id.fl_share);
            if (flTargetShare == null) {
                break;
            }
            missingId = R.id.fl_target_expand;
            FrameLayout flTargetExpand = ViewBindings.findChildViewById(rootView, R.id.fl_target_expand);
            if (flTargetExpand == null) {
                break;
            }
            missingId = R.id.fl_source_play;
            FrameLayout flSourcePlay = ViewBindings.findChildViewById(rootView, R.id.fl_source_play);
            if (flSourcePlay == null) {
                break;
            }
            missingId = R.id.fl_target_play;
            FrameLayout flTargetPlay = ViewBindings.findChildViewById(rootView, R.id.fl_target_play);
            if (flTargetPlay == null) {
                break;
            }
            missingId = R.id.iv_back;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back) == null) {
                break;
            }
            missingId = R.id.iv_copy;
            AppCompatImageView ivTargetShare = ViewBindings.findChildViewById(rootView, R.id.iv_copy);
            if (ivTargetShare == null) {
                break;
            }
            missingId = R.id.iv_expand;
            AppCompatImageView ivTargetExpand = ViewBindings.findChildViewById(rootView, R.id.iv_expand);
            if (ivTargetExpand == null) {
                break;
            }
            missingId = R.id.iv_source_copy;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_source_copy) == null) {
                break;
            }
            missingId = R.id.iv_source_play;
            AppCompatImageView ivSourcePlay = ViewBindings.findChildViewById(rootView, R.id.iv_source_play);
            if (ivSourcePlay == null) {
                break;
            }
            missingId = R.id.iv_target_play;
            AppCompatImageView ivTargetPlay = ViewBindings.findChildViewById(rootView, R.id.iv_target_play);
            if (ivTargetPlay == null) {
                break;
            }
            // The inflated root is cast to LinearLayoutCompat, so the layout's root must be that
            // type or this throws ClassCastException.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            missingId = R.id.lottie_source_play;
            LottieAnimationView lottieSourcePlay = ViewBindings.findChildViewById(rootView, R.id.lottie_source_play);
            if (lottieSourcePlay == null) {
                break;
            }
            missingId = R.id.lottie_target_play;
            LottieAnimationView lottieTargetPlay = ViewBindings.findChildViewById(rootView, R.id.lottie_target_play);
            if (lottieTargetPlay == null) {
                break;
            }
            missingId = R.id.pb_source_play;
            ProgressBar pbSourcePlay = ViewBindings.findChildViewById(rootView, R.id.pb_source_play);
            if (pbSourcePlay == null) {
                break;
            }
            missingId = R.id.pb_target_play;
            ProgressBar pbTargetPlay = ViewBindings.findChildViewById(rootView, R.id.pb_target_play);
            if (pbTargetPlay == null) {
                break;
            }
            missingId = R.id.result_panel;
            View resultPanelView = ViewBindings.findChildViewById(rootView, R.id.result_panel);
            if (resultPanelView == null) {
                break;
            }
            // tv_empty_hint is searched inside the result panel rather than the root, and a miss
            // throws at once instead of going through missingId.
            if ((TextView) ViewBindings.findChildViewById(resultPanelView, R.id.tv_empty_hint) == null) {
                String resourceName = resultPanelView.getResources().getResourceName(R.id.tv_empty_hint);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            LinearLayoutCompat resultPanelLayout = (LinearLayoutCompat) resultPanelView;
            missingId = R.id.switch_language;
            XuanzSwitchLanguageWidget switchLanguage = ViewBindings.findChildViewById(rootView, R.id.switch_language);
            if (switchLanguage == null) {
                break;
            }
            missingId = R.id.tv_result;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, R.id.tv_result);
            if (tvTarget == null) {
                break;
            }
            this.binding = new XuanzActivityPhotoTranslationBinding(root, etSource, flSourceCopy, flTargetCopy,
                    flTargetShare, flTargetExpand, flSourcePlay, flTargetPlay, ivTargetShare, ivTargetExpand,
                    ivSourcePlay, ivTargetPlay, lottieSourcePlay, lottieTargetPlay, pbSourcePlay, pbTargetPlay,
                    switchLanguage, tvTarget);
            // Resetting missingId to 0 after every view is found is what skips the throw below.
            missingId = 0;
        } while (false);
        if (missingId != 0) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // After this, the findViewById calls below look the views up again by ID in this content.
        setContentView(this.binding.root);

        this.sourceEditText = findViewById(R.id.et_source);
        this.resultPanel = findViewById(R.id.result_panel);
        this.emptyHintView = findViewById(R.id.tv_empty_hint);
        this.targetTextView = findViewById(R.id.tv_result);
        // The field names do not follow the IDs here: layoutSwapButton holds fl_copy,
        // layoutCameraButton holds fl_source_play and layoutClearButton holds fl_target_play. The
        // listeners below are attached through these fields.
        this.layoutSwapButton = findViewById(R.id.fl_copy);
        this.layoutCameraButton = findViewById(R.id.fl_source_play);
        this.layoutClearButton = findViewById(R.id.fl_target_play);

        this.loadingView = XuanzProgressLoading.Companion.create(this);
        this.languageSwitchWidget = findViewById(R.id.switch_language);
        // The widget is initialised in PHOTO mode before the codes are read, so the stored pair is
        // the one that initialisation selects.
        this.languageSwitchWidget.init(XuanzSwitchEnum.PHOTO);
        this.fromLanguageCode = this.languageSwitchWidget.getCodeFrom();
        this.toLanguageCode = this.languageSwitchWidget.getCodeTo();
        this.languageSwitchWidget.getFrom();
        this.languageSwitchWidget.getTo();
        String voiceCodeFrom = this.languageSwitchWidget.voiceCodeFrom;

        // 设置视图透明度绑定
        XuanzViewExtensionsKt.bindViewTransparencyOnEmptyText((TextView) this.sourceEditText, Arrays.asList(
                this.binding.ivSourcePlay,
                this.binding.flSourcePlay));
        // Each group of views is tied to one text view: the source play views follow the edit box,
        // and the target share, copy, play and expand views follow the result text.
        XuanzViewExtensionsKt.bindViewTransparencyOnEmptyText((TextView) this.targetTextView, Arrays.asList(
                this.binding.ivTargetShare,
                this.binding.flTargetCopy,
                this.binding.flTargetPlay,
                this.binding.ivTargetPlay,
                this.binding.ivTargetExpand));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.layoutCameraButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.layoutSwapButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.layoutClearButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.binding.flTargetExpand);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.binding.flTargetShare);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.binding.flSourceCopy);

        // Each of the three listener classes is built with ids 0, 1 and 2 for different views, and
        // the id is all that tells those instances apart.
        this.binding.flSourceCopy.setOnClickListener(new CameraTranslationClickListener(this, 0));
        this.languageSwitchWidget.setListener(new LanguageSelectorListener(this));
        this.sourceEditText.setOnFocusChangeListener(new CameraTranslationFocusListener(this));
        this.emptyHintView.setOnTouchListener(new CameraTouchListener(this));
        this.layoutSwapButton.setOnClickListener(new CameraTranslationTextListener(this, 0));
        this.binding.flTargetExpand.setOnClickListener(new CameraTranslationPanelClickListener(this, 0));
        this.binding.flTargetShare.setOnClickListener(new CameraTranslationClickListener(this, 1));
        this.layoutClearButton.setOnClickListener(new CameraTranslationTextListener(this, 1));
        this.binding.lottieSourcePlay.setOnClickListener(new CameraTranslationPanelClickListener(this, 1));
        this.binding.lottieTargetPlay.setOnClickListener(new CameraTranslationClickListener(this, 2));
        this.layoutCameraButton.setOnClickListener(new CameraTranslationTextListener(this, 2));
        // Kept in a field so onDestroy can remove it.
        this.softInputListener = new XuanzSoftInputHighListen(this, this.binding.root, new SoftInputListener(this));
        // Both watchers are registered before the setText call below, so loading the bean's text
        // already reaches SourceTextWatcher.
        this.binding.etSource.addTextChangedListener(new SourceTextWatcher(this));
        this.binding.tvTarget.addTextChangedListener(new ActivityTextWatcher(this));

        // Both sides are refreshed once so the play buttons start in the state the current text
        // and languages allow.
        updateButtonStates(true);
        updateButtonStates(false);
        // Two tasks run 500 ms later: TaskRunnable2 with id 9 here, and TargetActionRunnable with
        // id 7 after the bean text is set.
        BackgroundExecutor.executeDelayed(500L, new TaskRunnable2(9, this));

        // The intent must carry a bundle under bundle_key holding a bean under bean_key. A missing
        // bundle throws NullPointerException at getParcelable, and a missing bean throws at
        // getSrcText.
        Bundle bundle2 = getIntent().getBundleExtra("bundle_key");
        // API 33 and later use the class-typed getParcelable overload; older versions use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            this.speechBean = bundle2.getParcelable("bean_key", XuanzSpeechTranslationBean.class);
        } else {
            this.speechBean = bundle2.getParcelable("bean_key");
        }
        this.sourceEditText.setText(this.speechBean.getSrcText());
        BackgroundExecutor.executeDelayed(500L, new TargetActionRunnable(7, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is a shared holder instance, so stopping and releasing it here ends any
        // playback it holds when this screen goes away.
        this.softInputListener.removeListener();
        ReadAloudPlayer tracker = ReadAloudPlayer.Holder.INSTANCE;
        tracker.stop();
        tracker.release();
    }
}
