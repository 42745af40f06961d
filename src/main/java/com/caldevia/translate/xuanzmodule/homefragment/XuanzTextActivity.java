/*
 * A text translation screen that builds its view binding by hand and wires the language switcher,
 * input field, output text and action buttons to listener objects. It switches between an input
 * layout and a result layout through setUiStatus. Translation results come back through
 * TranslateCallback, which calls isTextAllowed to filter the text and setUiStatus to show it. The
 * sensitive-word lists are loaded once and cached in sensibleBean. updateTranslateButtons enables
 * each speak button from that side's text and language. Touches outside the input field hide the
 * keyboard, and destroying the screen stops and releases the shared read-aloud player.
 */
package com.caldevia.translate.xuanzmodule.homefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.KeyboardHelper;
import com.caldevia.translate.InputTextWatcher;
import com.caldevia.translate.OutputTextWatcher;
import com.caldevia.translate.databinding.XuanzActivityMainNewBinding;
import com.caldevia.translate.databinding.XuanzMainLayoutActionTranslateBinding;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.TranslatorFactory;
import com.caldevia.translate.ReadAloudPlayer;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.SensibleWordUtil;
import com.caldevia.translate.TextClickListener;
import com.caldevia.translate.TextScreenActionClickListener;
import com.caldevia.translate.TextScreenClickListener;
import com.caldevia.translate.FocusChangeListener;
import com.caldevia.translate.TextLanguageListener;
import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSensibleBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.util.Arrays;

public class XuanzTextActivity extends XuanzBaseActivity {

    /**
     * Built near the end of onCreate with this activity as its context.
     */
    public XuanzTranslationDbHelper dbHelper;
    /**
     * Created with this activity and a true flag before the content view is set.
     */
    public XuanzProgressLoading progressLoading;

    /**
     * Language codes read from the switcher once, right after it is initialised in TEXT mode.
     */
    public String codeFrom;
    public String codeTo;
    /**
     * Set by isTextAllowed on its first non-empty call and reused by later calls.
     */
    public XuanzSensibleBean sensibleBean;

    /**
     * Null until onCreate builds it, so setUiStatus and updateTranslateButtons must not run before
     * that.
     */
    public XuanzActivityMainNewBinding binding;

    public static final int DEFAULT_VALUE = 0;

    /**
     * setUiStatus has cases only for INIT and TRANSLATE_FINISH, so TRANSLATING leaves every view
     * as it is.
     */
    public enum UIStatusEnum {
        INIT, TRANSLATING, TRANSLATE_FINISH
    }

    /**
     * Runs for every touch before normal dispatch. When KeyboardHelper reports that the touch
     * should hide the keyboard, the input field loses the keyboard and its focus. The event is
     * still passed to super, so the touched view receives it as usual.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (KeyboardHelper.shouldHideKeyboard(binding.inputEdit, event)) {
            KeyboardHelper.hideKeyboard(binding.inputEdit);
            binding.inputEdit.clearFocus();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onDestroy() {
        // stop runs before release so playback ends before the player is freed. The player is a
        // static holder instance, not one created by this screen.
        super.onDestroy();
        ReadAloudPlayer.Holder.INSTANCE.stop();
        ReadAloudPlayer.Holder.INSTANCE.release();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the cast to LinearLayoutCompat below requires the layout root
        // to be of that type.
        View view = getLayoutInflater().inflate(R.layout.xuanz_activity_main_new, null, false);
        // Looks up every required child view; the first one missing is reported after the block.
        int missingId;
        // missingId is assigned before each lookup, so a break leaves it holding the ID that
        // failed. Only the path where every lookup succeeds reaches the return at the end of the
        // block.
        bindViews:
        {
            missingId = R.id.et_source;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(view, missingId);
            if (inputEdit == null) {
                break bindViews;
            }
            missingId = R.id.fl_back;
            FrameLayout inputClearLayout = ViewBindings.findChildViewById(view, missingId);
            if (inputClearLayout == null) {
                break bindViews;
            }
            missingId = R.id.fl_clear;
            FrameLayout inputToolLayout = ViewBindings.findChildViewById(view, missingId);
            if (inputToolLayout == null) {
                break bindViews;
            }
            missingId = R.id.fl_copy;
            FrameLayout outputToolLayout = ViewBindings.findChildViewById(view, missingId);
            if (outputToolLayout == null) {
                break bindViews;
            }
            missingId = R.id.fl_more;
            FrameLayout outputMoreLayout = ViewBindings.findChildViewById(view, missingId);
            if (outputMoreLayout == null) {
                break bindViews;
            }
            missingId = R.id.fl_share;
            FrameLayout outputExtraLayout = ViewBindings.findChildViewById(view, missingId);
            if (outputExtraLayout == null) {
                break bindViews;
            }
            missingId = R.id.fl_source_play;
            FrameLayout inputSpeakLayout = ViewBindings.findChildViewById(view, missingId);
            if (inputSpeakLayout == null) {
                break bindViews;
            }
            missingId = R.id.fl_target_play;
            FrameLayout outputSpeakLayout = ViewBindings.findChildViewById(view, missingId);
            if (outputSpeakLayout == null) {
                break bindViews;
            }
            missingId = R.id.include_action_translate;
            View actionView = ViewBindings.findChildViewById(view, missingId);
            if (actionView == null) {
                break bindViews;
            }
            // The included action layout gets its own binding, built from the container that was
            // just found.
            XuanzMainLayoutActionTranslateBinding actionTranslate = XuanzMainLayoutActionTranslateBinding.bind(actionView);
            missingId = R.id.iv_clear;
            AppCompatImageView inputClearImage = ViewBindings.findChildViewById(view, missingId);
            if (inputClearImage == null) {
                break bindViews;
            }
            missingId = R.id.iv_copy;
            AppCompatImageView outputToolImage = ViewBindings.findChildViewById(view, missingId);
            if (outputToolImage == null) {
                break bindViews;
            }
            missingId = R.id.iv_more;
            AppCompatImageView outputMoreImage = ViewBindings.findChildViewById(view, missingId);
            if (outputMoreImage == null) {
                break bindViews;
            }
            // Some IDs, like this one, are only checked for presence and are not kept in the
            // binding.
            missingId = R.id.iv_expand;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.iv_target_play;
            AppCompatImageView outputSpeakImage = ViewBindings.findChildViewById(view, missingId);
            if (outputSpeakImage == null) {
                break bindViews;
            }
            // The root is passed twice to the binding constructor: in the first position and again
            // after outputSpeakImage.
            LinearLayoutCompat rootView = (LinearLayoutCompat) view;
            missingId = R.id.ll_content;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.ll_input;
            LinearLayoutCompat inputPanel = ViewBindings.findChildViewById(view, missingId);
            if (inputPanel == null) {
                break bindViews;
            }
            missingId = R.id.ll_output;
            LinearLayoutCompat outputPanel = ViewBindings.findChildViewById(view, missingId);
            if (outputPanel == null) {
                break bindViews;
            }
            missingId = R.id.ll_output_action;
            LinearLayoutCompat outputActionBar = ViewBindings.findChildViewById(view, missingId);
            if (outputActionBar == null) {
                break bindViews;
            }
            missingId = R.id.ll_source_bar;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.lottie_target_play;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(view, missingId);
            if (lottieView == null) {
                break bindViews;
            }
            missingId = R.id.pb_target_play;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, missingId);
            if (progressBar == null) {
                break bindViews;
            }
            missingId = R.id.scrollView;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.switch_language;
            XuanzSwitchLanguageWidget switchLanguage = ViewBindings.findChildViewById(view, missingId);
            if (switchLanguage == null) {
                break bindViews;
            }
            missingId = R.id.tv_hint;
            TextView hintText = ViewBindings.findChildViewById(view, missingId);
            if (hintText == null) {
                break bindViews;
            }
            missingId = R.id.tv_result;
            TextView outputText = ViewBindings.findChildViewById(view, missingId);
            if (outputText == null) {
                break bindViews;
            }

            binding = new XuanzActivityMainNewBinding(rootView, inputEdit, inputClearLayout, inputToolLayout,
                    outputToolLayout, outputMoreLayout, outputExtraLayout, inputSpeakLayout, outputSpeakLayout,
                    actionTranslate, inputClearImage, outputToolImage, outputMoreImage, outputSpeakImage, rootView,
                    inputPanel, outputPanel, outputActionBar, lottieView, progressBar, switchLanguage, hintText,
                    outputText);
            progressLoading = XuanzProgressLoading.Companion.create(this, true);
            setContentView(binding.rootView);

            // init runs first so the codes read next come from the TEXT mode setup.
            binding.switchLanguage.init(XuanzSwitchEnum.TEXT);
            codeFrom = binding.switchLanguage.getCodeFrom();
            codeTo = binding.switchLanguage.getCodeTo();
            binding.switchLanguage.getFrom();
            binding.switchLanguage.getTo();
            String voiceCodeFrom = binding.switchLanguage.voiceCodeFrom;

            // The clear icon is tied to the input field's text, and the copy, share and more
            // controls are tied to the output text, so their transparency follows whether that
            // text is empty.
            XuanzViewExtensionsKt.bindViewTransparencyOnEmptyText(binding.inputEdit,
                    Arrays.asList(binding.inputClearImage));
            XuanzViewExtensionsKt.bindViewTransparencyOnEmptyText(binding.outputText,
                    Arrays.asList(binding.outputToolImage, binding.outputToolLayout, binding.outputExtraLayout,
                            binding.outputMoreLayout, binding.outputMoreImage));
            XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.inputSpeakLayout);
            XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.inputToolLayout);
            XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.outputToolLayout);
            XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.outputExtraLayout);
            XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.outputSpeakLayout);
            XuanzViewExtensionsKt.addTouchChildTransparencyListener(binding.outputMoreLayout);

            // Within each listener class the int differs for every view, including the hint text
            // set further down, so each view gets its own class-and-number pair.
            binding.inputClearLayout.setOnClickListener(new TextClickListener(this, 0));
            binding.actionTranslate.contentLayout.setOnClickListener(new TextScreenClickListener(this, 0));
            binding.switchLanguage.setListener(new TextLanguageListener(this));
            binding.inputEdit.setOnFocusChangeListener(new FocusChangeListener());
            binding.outputExtraLayout.setOnClickListener(new TextScreenActionClickListener(this, 1));
            binding.outputMoreLayout.setOnClickListener(new TextScreenClickListener(this, 1));
            binding.outputToolLayout.setOnClickListener(new TextClickListener(this, 1));
            binding.inputToolLayout.setOnClickListener(new TextScreenActionClickListener(this, 2));
            binding.lottieView.setOnClickListener(new TextScreenClickListener(this, 2));
            binding.outputSpeakLayout.setOnClickListener(new TextClickListener(this, 2));
            binding.inputSpeakLayout.setOnClickListener(new TextScreenActionClickListener(this, 3));
            binding.inputEdit.addTextChangedListener(new InputTextWatcher(this));
            binding.outputText.addTextChangedListener(new OutputTextWatcher(this));

            // Sets the starting state of both speak buttons, input side first, after the text
            // watchers are attached.
            updateTranslateButtons(true);
            updateTranslateButtons(false);

            binding.hintText.setOnClickListener(new TextScreenActionClickListener(this, 0));

            dbHelper = new XuanzTranslationDbHelper(this);

            // The TargetActionRunnable with code 6 is scheduled with a delay of 500 instead of
            // running inline.
            BackgroundExecutor.runDelayed(500, new TargetActionRunnable(6, this));
            // INIT shows the input panel and the translate action and opens the keyboard on the
            // input field.
            setUiStatus(UIStatusEnum.INIT);

            // The translate action starts disabled, with the alpha-10 rounded background resource.
            binding.actionTranslate.contentLayout.setBackgroundResource(R.drawable.shape_r23_c_157aff_alpha10);
            binding.actionTranslate.contentLayout.setEnabled(false);
            return;
        }
        // Only reached through a break. The exception message carries the full resource name of
        // the failing ID; for example, a missing tv_result view gives a message ending in that
        // ID's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Rejects empty text and text with a black-listed word, unless a white-listed word lets it through.
    public final boolean isTextAllowed(String text) {
        // Null or empty text is rejected before any word list is loaded.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        XuanzSensibleBean bean = this.sensibleBean;
        if (bean == null) {
            bean = SensibleWordUtil.getSensibleBean();
        }

        this.sensibleBean = bean;
        // Both lookups use the lower-cased text, so matching ignores case for every letter that
        // toLowerCase maps.
        boolean isWhiteIn = SensibleWordUtil.containsWhiteWord(this.sensibleBean, text.toLowerCase());
        boolean isBlackIn = SensibleWordUtil.containsBlackWord(this.sensibleBean, text.toLowerCase());
        // There are three outcomes. A black word with no white word returns false, and no black
        // word returns true. When black and white words are both present, isAllowedByWords
        // decides. For example, text that hits one black-listed and one white-listed word reaches
        // that final call instead of being rejected here.
        if (isBlackIn && !isWhiteIn) {
            return false;
        }
        return isBlackIn
                ? SensibleWordUtil.isAllowedByWords(this.sensibleBean, text.toLowerCase()) : true;
    }

    @Override public final void onResume() {
        super.onResume();
    }

    /**
     * The two handled states mirror each other. INIT hides the output panel and its action bar and
     * shows the input panel and the translate action. TRANSLATE_FINISH does the reverse and uses a
     * different background colour. Only INIT opens the keyboard.
     */
    public final void setUiStatus(UIStatusEnum status) {
        switch (status) {
            case INIT:
                binding.mainLayout.setBackgroundResource(R.color.white);
                binding.outputPanel.setVisibility(View.GONE);
                binding.outputActionBar.setVisibility(View.GONE);
                binding.inputPanel.setVisibility(View.VISIBLE);
                binding.actionTranslate.rootView.setVisibility(View.VISIBLE);
                StringUtils2.showKeyboard(binding.inputEdit);
                break;
            case TRANSLATE_FINISH:
                binding.mainLayout.setBackgroundResource(R.color.c_window_background);
                binding.outputPanel.setVisibility(View.VISIBLE);
                binding.outputActionBar.setVisibility(View.VISIBLE);
                binding.inputPanel.setVisibility(View.GONE);
                binding.actionTranslate.rootView.setVisibility(View.GONE);
                break;
        }
    }

    // Enables the speak button of one side only when it has text and its language is supported.
    public final void updateTranslateButtons(boolean isInput) {
        if (isInput) {
            // A new translator is created on each call to check language support. The check only
            // runs when the side has text, because && stops at an empty string.
            if (!TextUtils.isEmpty(binding.inputEdit.getText().toString())
                    && TranslatorFactory.createTranslator(this).isLanguageSupported(binding.switchLanguage.getFromBean())) {
                binding.inputSpeakLayout.setEnabled(true);
                binding.inputSpeakLayout.setAlpha(1f);
            } else {
                binding.inputSpeakLayout.setEnabled(false);
                binding.inputSpeakLayout.setAlpha(0.5f);
            }
        } else if (!TextUtils.isEmpty(binding.outputText.getText().toString())
                && TranslatorFactory.createTranslator(this).isLanguageSupported(binding.switchLanguage.getToBean())) {
            // The output side also sets the speak image itself, while the input side only changes
            // its container.
            binding.outputSpeakLayout.setEnabled(true);
            binding.outputSpeakLayout.setAlpha(1f);
            binding.outputSpeakImage.setAlpha(1f);
            binding.outputSpeakImage.setEnabled(true);
        } else {
            // In the disabled state the control is drawn at half opacity and does not accept
            // clicks.
            binding.outputSpeakLayout.setEnabled(false);
            binding.outputSpeakLayout.setAlpha(0.5f);
            binding.outputSpeakImage.setAlpha(0.5f);
            binding.outputSpeakImage.setEnabled(false);
        }
    }
}
