/*
 * Screen that shows text taken from a camera capture, lets the user edit it, and translates it
 * between the two languages chosen in the language switch widget. onCreate builds the view binding
 * by hand and then calls initView, which wires listeners, reads the passed-in translation bean and
 * puts the screen in its INIT layout. translate validates the source text against the sensitive
 * word lists, calls the translator, and on a result validates that too before switching to the
 * TRANSLATE_FINISH layout. The shared read-aloud player is stopped before each translation and
 * released when the activity is destroyed.
 */
package com.caldevia.translate.xuanzmodule.homefragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldevia.translate.R;
import com.caldevia.translate.TypedTask;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.CameraResultTask;
import com.caldevia.translate.ReadAloudPlayer;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CameraResultFocusListener;
import com.caldevia.translate.CameraResultActionClickListener;
import com.caldevia.translate.CameraResultClickListener;
import com.caldevia.translate.KeyboardHelper;
import com.caldevia.translate.CameraResultLanguageListener;
import com.caldevia.translate.ResultClickListener;
import com.caldevia.translate.SensibleWordUtil;
import com.caldevia.translate.ResultSourceTextWatcher;
import com.caldevia.translate.StringCallback;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.TranslatedTextWatcher;
import com.caldevia.translate.TranslatorFactory;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.databinding.XuanzActivityCameraResultBinding;
import com.caldevia.translate.databinding.XuanzMainLayoutActionTranslateBinding;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSensibleBean;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.XuanzCustomScrollview;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.util.Arrays;
import java.util.List;

public class XuanzCameraResultActivity extends XuanzBaseActivity {

    /**
     * Assigned only in onCreate once every required child view is found; each method below
     * dereferences it, so none may run before onCreate finishes.
     */
    public XuanzActivityCameraResultBinding binding;
    /**
     * Read from the launching intent's bundle in initView; its source text seeds both the edit box
     * and the result view.
     */
    public XuanzSpeechTranslationBean translationBean;

    /**
     * Sensitive word data loaded lazily by isTextValid on first use and reused after that, so the
     * lists are fetched at most once per activity unless the fetch returns null.
     */
    public XuanzSensibleBean sensibleBean;

    public static final int DEFAULT_MODE = 0;
    public XuanzProgressLoading loadingDialog;

    public XuanzCameraResultActivity() {

    }

    // 拦截触摸事件，用于隐藏键盘
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches outside the edit box close the soft keyboard and drop focus, but the event is
        // still passed to super below so the touched view gets its click as usual.
        if (KeyboardHelper.isTouchOutside(binding.sourceEditText, ev)) {
            KeyboardHelper.hideKeyboard(binding.sourceEditText);
            binding.sourceEditText.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    // UI状态枚举
    public enum UIStatusEnum {
        INIT,
        /**
         * updateUiState has no branch for this value, so passing it leaves every view as it was
         * and only the caller's own steps (posted task, hidden keyboard) change the screen.
         */
        TRANSLATING,
        TRANSLATE_FINISH
    }

    /**
     * Returns false for null or empty text. Otherwise both word checks run on the lower-cased
     * text: a blacklisted word with no whitelisted word rejects it, a blacklisted word alongside a
     * whitelisted one defers to isAllowedByWords, and text with no blacklisted word is accepted.
     * For example "Hello" becomes "hello"; if neither list matches it, the method returns true.
     */
    public final boolean isTextValid(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        // 获取敏感词汇列表，如果为空则重新获取
        XuanzSensibleBean tempBean = this.sensibleBean != null ? 
                this.sensibleBean : SensibleWordUtil.getSensibleBean();
        this.sensibleBean = tempBean;
        
        // 检查是否包含白名单词汇
        boolean hasWhiteWord = SensibleWordUtil.containsWhiteWord(tempBean, text.toLowerCase());
        // 检查是否包含敏感词汇
        boolean hasSensitiveWord = SensibleWordUtil.containsBlackWord(tempBean, text.toLowerCase());
        
        // 如果包含敏感词但不在白名单中，则视为无效
        if (hasSensitiveWord && !hasWhiteWord) {
            return false;
        }
        
        // 如果包含敏感词但在白名单中，进一步判断是否允许
        if (hasSensitiveWord) {
            return SensibleWordUtil.isAllowedByWords(tempBean, text.toLowerCase());
        }
        
        // 不包含敏感词，则有效
        return true;
    }

    /**
     * Runs the whole translation round trip; the source text is read once here and that same
     * string is sent, so edits made while the request is running do not change it.
     */
    public final void translate() {
        ReadAloudPlayer tracker = ReadAloudPlayer.Holder.INSTANCE;
        // Any speech still playing is cut off before the text it reads may be replaced.
        tracker.stop();
        
        String textToTranslate = binding.sourceEditText.getText().toString();
        // Empty input ends the method before any task is posted or the UI changes.
        if (TextUtils.isEmpty(textToTranslate)) return;

        // Rejected text gets a centred short toast and no request is sent, so the layout stays in
        // whatever state it was in.
        if (!isTextValid(textToTranslate)) {
            Toast toast = Toast.makeText(this, getString(R.string.xuanz_text_not_allowed), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // Posted before the state change and the translator call, so this task is queued whatever
        // the translator later reports.
        BackgroundExecutor.post(new CameraResultTask(this, 1));
        updateUiState(UIStatusEnum.TRANSLATING);

        KeyboardHelper.hideKeyboard(binding.sourceEditText);
        binding.sourceEditText.clearFocus();

        // A new translator is created for each call; the from and to beans are read from the
        // widget at this moment, so a later language switch does not affect this request.
        TranslatorFactory.createTranslator(this).translateText(
                binding.switchLanguageWidget.getFromBean(),
                binding.switchLanguageWidget.getToBean(),
                textToTranslate,
                new StringCallback() {
                    // The translators report a failure through onSuccess and the result through
                    // onError.
                    @Override
                    public void onSuccess(String text) {
                        // A failure returns to the INIT layout so the user can edit and retry; the
                        // message text is appended to the toast as given.
                        BackgroundExecutor.post(new TargetActionRunnable(5 ,XuanzCameraResultActivity.this));
                        updateUiState(UIStatusEnum.INIT);
                        Toast.makeText(XuanzCameraResultActivity.this, "翻译错误" + text, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String result) {
                        BackgroundExecutor.post(new TargetActionRunnable(5 ,XuanzCameraResultActivity.this));
                        // The translated text passes the same sensitive word check as the input;
                        // if it fails, the result view keeps its earlier text but the layout still
                        // moves to TRANSLATE_FINISH.
                        if(isTextValid(result)) {
                            binding.resultTextView.setText(result);
                            // The speak button is shown only when there is text to read aloud.
                            binding.resultSpeakButton.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
                            updateUiState(UIStatusEnum.TRANSLATE_FINISH);
                        }else {
                            XuanzToastUtilKt.showToastShort(XuanzCameraResultActivity.this, XuanzCameraResultActivity.this.getString(R.string.xuanz_text_not_allowed));
                            updateUiState(UIStatusEnum.TRANSLATE_FINISH);
                        }
                    }
                }
        );
    }

    /**
     * Switches between the editing layout (INIT) and the result layout (TRANSLATE_FINISH); each
     * branch sets the background, both result panes, the edit pane and the translate action bar
     * together, so the two layouts never show at once.
     */
    public final void updateUiState(UIStatusEnum state) {
        switch (state) {
            case INIT:
                binding.mainLayout.setBackgroundResource(R.color.white);
                binding.resultLayout.setVisibility(View.GONE);
                binding.resultActionLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.VISIBLE);

                binding.actionTranslateLayout.rootView.setVisibility(View.VISIBLE);

                // Entering INIT also brings up the keyboard on the source box, so a failed
                // translation returns the user straight to typing.
                StringUtils2.showKeyboard(binding.sourceEditText);
                break;

            case TRANSLATE_FINISH:
                binding.mainLayout.setBackgroundResource(R.color.c_window_background);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.resultActionLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.GONE);

                binding.actionTranslateLayout.rootView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * true updates the source speak button and false the result speak button plus its icon. A
     * button is enabled at full opacity only when its text is non-empty and the translator
     * supports that side's language; otherwise it is disabled and drawn at half opacity. For
     * example an empty result view gives enabled=false and alpha 0.5 whatever the target language
     * is.
     */
    public final void updateButtonState(boolean isSourceText) {
        if (isSourceText) {
            boolean hasText = !TextUtils.isEmpty(binding.sourceEditText.getText().toString());
            if (hasText&&TranslatorFactory.createTranslator(this).isLanguageSupported(binding.switchLanguageWidget.getFromBean())) {
                binding.sourceSpeakButton.setEnabled(true);
                binding.sourceSpeakButton.setAlpha(1.0f);
            } else {
                binding.sourceSpeakButton.setEnabled(false);
                binding.sourceSpeakButton.setAlpha(0.5f);
            }
        } else {
            boolean hasText = !TextUtils.isEmpty(binding.resultTextView.getText().toString());
            if (hasText&&TranslatorFactory.createTranslator(this).isLanguageSupported(binding.switchLanguageWidget.getToBean())) {
                binding.resultSpeakButton.setEnabled(true);
                binding.resultSpeakButton.setAlpha(1.0f);
                binding.resultSpeakIcon.setAlpha(1.0f);
                binding.resultSpeakIcon.setEnabled(true);
            } else {
                binding.resultSpeakButton.setEnabled(false);
                binding.resultSpeakButton.setAlpha(0.5f);
                binding.resultSpeakIcon.setAlpha(0.5f);
                binding.resultSpeakIcon.setEnabled(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to LinearLayoutCompat below and set as the
        // content view once binding succeeds.
        View view = getLayoutInflater().inflate(R.layout.xuanz_activity_camera_result, null, false);

        // 逐个查找布局中必需的子视图，缺失时抛出异常
        int id;
        // Each lookup records its id in id before the null check, so breaking out of this labelled
        // block leaves id set to the first missing view, which the exception after the block
        // reports by resource name.
        findViews:
        {
            id = R.id.et_source;
            AppCompatEditText sourceEditText = ViewBindings.findChildViewById(view, id);
            if (sourceEditText == null) break findViews;
            id = R.id.fl_back;
            FrameLayout backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break findViews;
            id = R.id.fl_clear;
            FrameLayout sourceClearButton = ViewBindings.findChildViewById(view, id);
            if (sourceClearButton == null) break findViews;
            id = R.id.fl_copy;
            FrameLayout resultCopyButton = ViewBindings.findChildViewById(view, id);
            if (resultCopyButton == null) break findViews;
            id = R.id.fl_more;
            FrameLayout resultShareButton = ViewBindings.findChildViewById(view, id);
            if (resultShareButton == null) break findViews;
            id = R.id.fl_share;
            FrameLayout resultFullscreenButton = ViewBindings.findChildViewById(view, id);
            if (resultFullscreenButton == null) break findViews;
            id = R.id.fl_source_play;
            FrameLayout sourceSpeakButton = ViewBindings.findChildViewById(view, id);
            if (sourceSpeakButton == null) break findViews;
            id = R.id.fl_target_play;
            FrameLayout resultSpeakButton = ViewBindings.findChildViewById(view, id);
            if (resultSpeakButton == null) break findViews;
            id = R.id.include_action_translate;
            View actionTranslateView = ViewBindings.findChildViewById(view, id);
            if (actionTranslateView == null) break findViews;
            XuanzMainLayoutActionTranslateBinding actionTranslateBinding = XuanzMainLayoutActionTranslateBinding.bind(actionTranslateView);
            id = R.id.iv_clear;
            AppCompatImageView sourceClearIcon = ViewBindings.findChildViewById(view, id);
            if (sourceClearIcon == null) break findViews;
            id = R.id.iv_copy;
            AppCompatImageView resultCopyIcon = ViewBindings.findChildViewById(view, id);
            if (resultCopyIcon == null) break findViews;
            id = R.id.iv_more;
            AppCompatImageView resultShareIcon = ViewBindings.findChildViewById(view, id);
            if (resultShareIcon == null) break findViews;
            id = R.id.iv_expand;
            // This view and a few others below are only checked for presence; they are not stored
            // in the binding.
            if (ViewBindings.<AppCompatImageView>findChildViewById(view, id) == null) break findViews;
            id = R.id.iv_target_play;
            AppCompatImageView resultSpeakIcon = ViewBindings.findChildViewById(view, id);
            if (resultSpeakIcon == null) break findViews;
            LinearLayoutCompat rootView = (LinearLayoutCompat) view;
            id = R.id.ll_content;
            if (ViewBindings.<LinearLayoutCompat>findChildViewById(view, id) == null) break findViews;
            id = R.id.ll_input;
            LinearLayoutCompat editLayout = ViewBindings.findChildViewById(view, id);
            if (editLayout == null) break findViews;
            id = R.id.ll_output;
            LinearLayoutCompat resultLayout = ViewBindings.findChildViewById(view, id);
            if (resultLayout == null) break findViews;
            id = R.id.ll_output_action;
            LinearLayoutCompat resultActionLayout = ViewBindings.findChildViewById(view, id);
            if (resultActionLayout == null) break findViews;
            id = R.id.ll_source_bar;
            if (ViewBindings.<LinearLayoutCompat>findChildViewById(view, id) == null) break findViews;
            id = R.id.lottie_target_play;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(view, id);
            if (lottieView == null) break findViews;
            id = R.id.pb_target_play;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break findViews;
            id = R.id.scrollView;
            if (ViewBindings.<XuanzCustomScrollview>findChildViewById(view, id) == null) break findViews;
            id = R.id.switch_language;
            XuanzSwitchLanguageWidget switchLanguageWidget = ViewBindings.findChildViewById(view, id);
            if (switchLanguageWidget == null) break findViews;
            id = R.id.tv_hint;
            TextView actionTextView = ViewBindings.findChildViewById(view, id);
            if (actionTextView == null) break findViews;
            id = R.id.tv_result;
            TextView resultTextView = ViewBindings.findChildViewById(view, id);
            if (resultTextView == null) break findViews;

            // rootView is passed twice because the binding takes the root and a layout field that
            // are the same view in this layout.
            binding = new XuanzActivityCameraResultBinding(rootView,
                    sourceEditText, backButton, sourceClearButton, resultCopyButton, resultShareButton,
                    resultFullscreenButton, sourceSpeakButton, resultSpeakButton, actionTranslateBinding,
                    sourceClearIcon, resultCopyIcon, resultShareIcon, resultSpeakIcon, rootView,
                    editLayout, resultLayout, resultActionLayout, lottieView, progressBar,
                    switchLanguageWidget, actionTextView, resultTextView);

            // Loading dialog is created before initView so it exists by the time any listener or
            // posted task can reach it.
            loadingDialog = XuanzProgressLoading.Companion.create(this, true);

            setContentView(binding.rootView);

            initView();
            return;
        }
        // Reached only via a break, when a required view is missing; the activity then fails with
        // the missing view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initView() {
        // The widget must be initialised before any of its getters or beans are read, here or in
        // translate and updateButtonState.
        binding.switchLanguageWidget.init(XuanzSwitchEnum.PHOTO);

        String codeFrom = binding.switchLanguageWidget.getCodeFrom();
        String codeTo = binding.switchLanguageWidget.getCodeTo();
        String from = binding.switchLanguageWidget.getFrom();
        String to = binding.switchLanguageWidget.getTo();
        String voiceCodeFrom = binding.switchLanguageWidget.voiceCodeFrom;

        // The clear icon's opacity follows whether the source box is empty.
        XuanzViewExtensionsKt.bindViewTransparencyOnEmptyText(binding.sourceEditText,
                Arrays.asList(
                        binding.sourceClearIcon
                ));

        List<View> targetViewsResult = Arrays.asList(
                binding.resultCopyIcon,
                binding.resultCopyButton,
                binding.resultFullscreenButton,
                binding.resultShareButton,
                binding.resultShareIcon
        );
        // Copy, share and fullscreen controls follow whether the result text is empty, so they
        // fade out while there is nothing to act on.
        XuanzViewExtensionsKt.bindViewTransparencyOnEmptyText(binding.resultTextView, targetViewsResult);

        XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.sourceSpeakButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.sourceClearButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.resultCopyButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.resultFullscreenButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.resultSpeakButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.resultShareButton);

        // The listener classes take this activity plus an integer that selects which action they
        // perform; the same class is reused with different integers across several buttons.
        binding.backButton.setOnClickListener(new ResultClickListener(this, 0));

        binding.actionTranslateLayout.contentLayout.setOnClickListener(new CameraResultClickListener(this,0));

        binding.switchLanguageWidget.setListener(new CameraResultLanguageListener(this));

        binding.sourceEditText.setOnFocusChangeListener(new CameraResultFocusListener());

        binding.resultFullscreenButton.setOnClickListener(new CameraResultActionClickListener(this,1));
        binding.resultShareButton.setOnClickListener(new CameraResultClickListener(this,1));
        binding.resultCopyButton.setOnClickListener(new ResultClickListener(this, 1));

        binding.sourceClearButton.setOnClickListener(new CameraResultActionClickListener(this,2));
        binding.lottieView.setOnClickListener(new CameraResultClickListener(this,2));
        binding.resultSpeakButton.setOnClickListener(new ResultClickListener(this, 2));
        binding.sourceSpeakButton.setOnClickListener(new CameraResultActionClickListener(this,3));

        // These watchers are attached after the listeners and before the text is set below, so
        // setting the initial text already fires them.
        binding.sourceEditText.addTextChangedListener(new ResultSourceTextWatcher(this));
        binding.resultTextView.addTextChangedListener(new TranslatedTextWatcher(this));

        // 初始检查按钮状态
        updateButtonState(true);
        updateButtonState(false);
        binding.actionTextView.setOnClickListener(new CameraResultActionClickListener(this,0));

        BackgroundExecutor.postDelayed(500L, new TypedTask(13, this));

        var bundle = getIntent().getBundleExtra("bundle_key");
        // Android 13 added the typed getParcelable overload; older releases use the untyped call.
        // Both read the same key from the bundle stored under "bundle_key".
        translationBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? bundle.getParcelable("bean_key", XuanzSpeechTranslationBean.class)
                : bundle.getParcelable("bean_key");
        binding.sourceEditText.setText(translationBean.getSrcText());

        binding.resultTextView.setText(translationBean.getSrcText());

        // The screen starts in the editing layout with the keyboard shown, even though the result
        // view already holds text.
        updateUiState(UIStatusEnum.INIT);

        // This task and the one posted above both run 500 ms after being posted, giving the layout
        // time to settle first.
        BackgroundExecutor.postDelayed(500L, new CameraResultTask(this, 0));
        updateUiState(UIStatusEnum.INIT);

        binding.actionTranslateLayout.contentLayout.setBackgroundResource(R.drawable.shape_r23_c_157aff_alpha10);
        // The translate action starts disabled and tinted; other handlers must re-enable it before
        // it responds to clicks.
        binding.actionTranslateLayout.contentLayout.setEnabled(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is a shared instance; it is stopped first so no audio outlives this screen,
        // then released.
        ReadAloudPlayer tracker = ReadAloudPlayer.Holder.INSTANCE;
        tracker.stop();
        tracker.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
