/*
 * Shows a captured photo, sends it to the Youdao OCR translation service and lets the user open
 * the recognised text on a result screen. onCreate reads the photo path and Uri from the
 * "photo_bundle" extra, reserves a cache file and reads the language pair from the switch widget.
 * When a photo path is present it calls translateImage. translateImage starts the scan-line
 * animation, encodes the photo as Base64 and hands it to OcrTranslate with an
 * OcrTranslateListener, whose onResult stores ocrResult and copies the photo to the cache path.
 * ocrResult then drives onClick, which builds the text for XuanzCameraResultActivity, and
 * onTouchEvent, which swaps the shown image; onDestroy deletes both files.
 */
package com.caldevia.translate.xuanzcamera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.caldevia.translate.ActionRunnable;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CallbackRunnable;
import com.caldevia.translate.FileHelper;
import com.caldevia.translate.LanguageSwitchListener;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.TransTimesPrefs;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;
import com.youdao.sdk.ydonlinetranslate.Region;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Handles its own back and result buttons as the click listener; the service button goes through
 * ActivityClickListener(1, this).
 */
public class XuanzCameraPreviewActivity extends XuanzBaseActivity implements View.OnClickListener {
    public static final int NO_FLAG = 0;

    public Uri photoUri;
    /** 原照片地址 */
    public String photoFilePath;
    /** 缓存文件地址 */
    public String cacheFilePath;
    /** 识别到的文字 */
    public OCRTranslateResult ocrResult;

    /**
     * True while photoView shows the original photo; onTouchEvent flips it on each press once
     * ocrResult exists.
     */
    public boolean showOriginal = true;

    public AppCompatImageView photoView;
    public AppCompatImageView animatedView;
    public LinearLayout panelLayout;
    public FrameLayout backButton;
    public FrameLayout resultButton;

    /**
     * fromName is filled from the widget's voiceCodeTo and toName from its voiceCodeFrom; onClick
     * passes both into the result bean.
     */
    public String fromName;
    public String toName;
    /**
     * Language names from the widget's getFrom and getTo; translateImage resolves them with
     * Language.getLanguageByName.
     */
    public String fromLanguageName;
    public String toLanguageName;
    public String fromCode;
    public String toCode;
    public XuanzSwitchLanguageWidget languageSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Precondition: the launching intent must carry the "photo_bundle" extra, because bundle
        // is used without a null check.
        Bundle bundle = intent.getBundleExtra("photo_bundle");
        photoFilePath = bundle.getString("photo_file_path");
        // From Android 13 (API 33) the typed getParcelable overload is used, since the untyped one
        // is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            photoUri = bundle.getParcelable("photo_uri", Uri.class);
        } else {
            photoUri = bundle.getParcelable("photo_uri");
        }

        // The cache file is where the OCR listener copies the photo and what onTouchEvent shows as
        // the alternate image; with no file, finish is requested but onCreate still runs to the
        // end with cacheFilePath left null.
        File file = FileHelper.getCacheFile(this);
        if (file == null) {
            finish();
        }
        if (file != null) {
            cacheFilePath = file.getAbsolutePath();
        }
        setContentView(R.layout.xuanz_camera_preview_layout);
        photoView = findViewById(R.id.iv_picture);
        animatedView = findViewById(R.id.iv_line);
        panelLayout = findViewById(R.id.ll_panel);
        languageSwitch = findViewById(R.id.switch_language);
        // The widget is set up for photo mode before its language pair is read below.
        languageSwitch.init(XuanzSwitchEnum.PHOTO);
        backButton = findViewById(R.id.preview_back);
        resultButton = findViewById(R.id.preview_result);

        languageSwitch.setListener(new LanguageSwitchListener(this));
        fromCode = languageSwitch.getCodeFrom();
        toCode = languageSwitch.getCodeTo();
        fromLanguageName = languageSwitch.getFrom();
        toLanguageName = languageSwitch.getTo();
        fromName = languageSwitch.voiceCodeTo;
        toName = languageSwitch.voiceCodeFrom;

        // Without a photo path no translation starts here; TargetActionRunnable(3, this) runs on
        // the background executor instead.
        if (TextUtils.isEmpty(photoFilePath)) {
            BackgroundExecutor.execute(new TargetActionRunnable(3, this));
        } else {
            Glide.with(photoView).load(new File(photoFilePath)).into(photoView);
            // The cache path is passed as resultPath, so the listener copies the photo into it
            // when a result arrives.
            translateImage(fromLanguageName, toLanguageName, photoFilePath, cacheFilePath);
        }

        resultButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        findViewById(R.id.bn_service).setOnClickListener(new ActivityClickListener(1, this));

        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.bn_service));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(resultButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(backButton);
        // Each opening of this screen records a photo-translation use, as the Microsoft preview does.
        XuanzTimesEnum timesEnum = XuanzTimesEnum.TYPE_PHOTO;
        TransTimesPrefs.saveLastUseTimes(XuanzApp.getContext(), timesEnum);
        ScreenMetrics.recordUseTimes(XuanzApp.getContext(), timesEnum);
        XuanzUMReporter.reportTimesEvent(TransTimesPrefs.getHasUsedTimesCount(XuanzApp.getContext(), timesEnum),
                "key_photo_trans_st");

    }

    /**
     * Starts the scan animation and submits the photo at imagePath for OCR translation from
     * fromName to toName; resultPath is only handed on to the listener. If the file does not
     * exist, the animation still runs but no request is sent.
     */
    public final void translateImage(String fromName, String toName, String imagePath, String resultPath) {
        // 显示扫描框
        ScreenMetrics.showView(animatedView);

        // 隐藏按钮等选区
        ScreenMetrics.hideView(panelLayout);
        // Moves the scan line down by ScreenMetrics.screenHeight pixels in 2000 ms, jumps back to
        // the start and repeats with no end; nothing in this class stops it.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, ScreenMetrics.screenHeight);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);
        animatedView.startAnimation(translateAnimation);

        File image = new File(imagePath);
        if (image.exists()) {
            int size;
            String imageBase64 = null;
            InputStream is = null;
            byte[] data = null;
            try {
                is = new FileInputStream(image);
                // available() is taken as the file size, and a single read is used to fill the
                // buffer of that size.
                size = is.available();
                data = new byte[size];
                is.read(data);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Base64.DEFAULT breaks the output into lines of at most 76 characters.
            imageBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            Language from = Language.getLanguageByName(fromName);
            Language to = Language.getLanguageByName(toName);
            // The OCR request gives up after 6000 ms; the result goes to OcrTranslateListener.
            OcrTranslate ocrTranslate = OcrTranslate.getInstance(new OcrTranslateParameters.Builder().
                    timeout(6000).from(from).to(to).build());
            ocrTranslate.lookup(imageBase64, null, new OcrTranslateListener(this, resultPath));
        }
    }

    /**
     * Youdao OCR result for translateImage: keeps the result and shows the image at path; an error
     * goes to CallbackRunnable(3).
     */
    public static final class OcrTranslateListener implements com.youdao.sdk.ydonlinetranslate.OcrTranslateListener {
        public final XuanzCameraPreviewActivity activity;
        public final String path;

        /**
         * Both fields are fixed at construction: the screen to update and the cache path to copy
         * the photo into.
         */
        public OcrTranslateListener(XuanzCameraPreviewActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public void onResult(OCRTranslateResult result, String input, String requestId) {
            // A screen that has closed, such as one without a cache file, takes no result.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            // Stored before the copy, so onClick and onTouchEvent see the result even if the copy
            // below fails.
            activity.ocrResult = result;
            // Youdao sends back only the text, so the result image is the photo itself.
            try {
                // REPLACE_EXISTING overwrites whatever the cache file already holds; a failed copy
                // only prints a stack trace.
                Files.copy(new File(activity.photoFilePath).toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The follow-up work with the copied path and the result is posted to the main thread.
            activity.runOnUiThread(new ActionRunnable(this, path, result, 0));
        }

        @Override
        public void onError(SpeechTranslateHelper.TranslateErrorCode error, String requestId) {
            // The error code is posted to the main thread together with a holder that wraps this
            // screen.
            activity.runOnUiThread(new CallbackRunnable(3, new OcrErrorHolder(activity), error));
        }
    }

    /**
     * Carries the activity to the OCR error handler, CallbackRunnable(3).
     */
    public static final class OcrErrorHolder {
        public final XuanzCameraPreviewActivity activity;

        public OcrErrorHolder(XuanzCameraPreviewActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Resource ids are not constant in library modules, which is why lint's
        // NonConstantResourceId check is suppressed for this switch.
        switch (view.getId()) {
            case R.id.preview_back:
                // Back reopens the camera screen and finishes this one, so onDestroy then deletes
                // the photo and cache files.
                Intent toCamera = new Intent(this, XuanzCameraActivity.class);
                startActivity(toCamera);
                finish();
                break;
            case R.id.preview_result:
                Bundle bundle = new Bundle();
                // With no OCR result the bean carries empty text, so the result screen still
                // opens.
                if (ocrResult == null) {
                    XuanzSpeechTranslationBean bean = new XuanzSpeechTranslationBean(0L,
                            fromCode, toName, new StringBuilder().toString(), toCode, fromName, "");
                    bundle.putParcelable("bean_key", bean);
                } else {
                    StringBuilder originText = new StringBuilder();
                    List<Region> regionList = ocrResult.getRegions();
                    // Each region's context is followed by a space: regions "Hi" and "there" give
                    // "Hi there ".
                    for (Region region: regionList) {
                        String context = region.getContext();
                        originText.append(context).append(" ");
                    }
                    String text = originText.toString();
                    // Argument order is 0L, fromCode, toName, text, toCode, fromName and an empty
                    // string, the same in both branches except for the text.
                    XuanzSpeechTranslationBean bean = new XuanzSpeechTranslationBean(0L,
                            fromCode, toName, text, toCode, fromName, "");
                    bundle.putParcelable("bean_key", bean);
                }
                Intent toResult = new Intent(this, XuanzCameraResultActivity.class);
                toResult.putExtra("bundle_key", bundle);
                // This screen is not finished here, so returning from the result screen comes back
                // to this preview with its result intact.
                startActivity(toResult);
                break;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The photo and cache files belong to this screen only and are deleted when it is
        // destroyed. Without a cache file there is none to delete.
        if (photoFilePath != null) {
            File file = new File(photoFilePath);
            file.delete();
        }
        if (cacheFilePath != null) {
            File file = new File(cacheFilePath);
            file.delete();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only presses toggle the image; moves and releases go straight to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (ocrResult == null) {
                // Before any result, returning false leaves the press unconsumed and the image
                // unchanged.
                return false;
            }
            // 按下时在原图与缓存图之间切换
            this.showOriginal = !this.showOriginal;
            // Starting from true, the first press shows the cache file and the second shows the
            // photo again.
            if (this.showOriginal) {
                Glide.with(photoView).load(new File(photoFilePath)).into(photoView);
            } else {
                Glide.with(photoView).load(new File(cacheFilePath)).into(photoView);
            }
        }
        return super.onTouchEvent(event);
    }
}
