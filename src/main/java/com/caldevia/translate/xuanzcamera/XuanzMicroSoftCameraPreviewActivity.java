/*
 * Shows a captured photo while a background task works on it, and lets the user send the
 * recognised text lines to the result screen. onCreate reads the photo path and Uri from the
 * "photo_bundle" extra, reserves a cache file and reads the language pair from the switch widget.
 * When a photo path is present it calls translateImage with the cache path. translateImage starts
 * the scan-line animation and hands the image path to CallbackRunnable(4) on the background
 * executor. recognitionResult, once set, feeds onClick, which joins the first read result's lines
 * for XuanzCameraResultActivity, and onTouchEvent, which swaps the shown image; onDestroy deletes
 * both files.
 */
package com.caldevia.translate.xuanzcamera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.caldevia.translate.TypedTask;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CallbackRunnable;
import com.caldevia.translate.ClickActionListener;
import com.caldevia.translate.FileHelper;
import com.caldevia.translate.MicroSoftCameraLanguageListener;
import com.caldevia.translate.PreviewDelayedTask;
import com.caldevia.translate.R;
import com.caldevia.translate.Result;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.TransTimesPrefs;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanztranslation.ocr.RLine;
import com.caldevia.translate.xuanztranslation.ocr.ROCRResult;
import com.caldevia.translate.xuanztranslation.ocr.RReadResult;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.io.File;
import java.util.List;

/**
 * Handles its own back and result buttons as the click listener; the service button goes through
 * ClickActionListener(1, this).
 */
public class XuanzMicroSoftCameraPreviewActivity extends XuanzBaseAdsActivity implements View.OnClickListener {
    public static final int NO_FLAG = 0;

    public Uri photoUri;
    /** 原照片地址 */
    public String photoFilePath;
    /** 缓存文件地址 */
    public String cacheFilePath;
    /** 识别到的文字 */
    public Result<ROCRResult> recognitionResult;

    /**
     * True while photoView shows the original photo; onTouchEvent flips it on each press once
     * recognitionResult is set.
     */
    public boolean showOriginal = true;

    public AppCompatImageView photoView;
    public AppCompatImageView animatedView;
    public LinearLayout panelLayout;
    public FrameLayout backButton;
    public FrameLayout resultButton;

    /**
     * fromName is filled from the widget's voiceCodeTo and toName from its voiceCodeFrom; only
     * onClick reads them.
     */
    public String fromName;
    public String toName;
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            photoUri = bundle.getParcelable("photo_uri", Uri.class);
        } else {
            photoUri = bundle.getParcelable("photo_uri");
        }

        // With no cache file, finish is requested but onCreate still runs to the end with
        // cacheFilePath left null.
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
        languageSwitch.init(XuanzSwitchEnum.PHOTO);
        backButton = findViewById(R.id.preview_back);
        resultButton = findViewById(R.id.preview_result);

        languageSwitch.setListener(new MicroSoftCameraLanguageListener(this));
        fromCode = languageSwitch.getCodeFrom();
        toCode = languageSwitch.getCodeTo();
        fromName = languageSwitch.voiceCodeTo;
        toName = languageSwitch.voiceCodeFrom;

        // Without a photo path, TypedTask(11, this) runs in the background instead of
        // translateImage.
        if (TextUtils.isEmpty(photoFilePath)) {
            BackgroundExecutor.execute(new TypedTask(11, this));
        } else {
            Glide.with(photoView).load(new File(photoFilePath)).into(photoView);
            // The cache path, not the photo path, is what translateImage passes on to the
            // background task.
            translateImage(cacheFilePath);
        }

        resultButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        findViewById(R.id.bn_service).setOnClickListener(new ClickActionListener(1, this));

        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.bn_service));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(resultButton);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(backButton);

        // PreviewDelayedTask(this, 0) runs 800 ms later, whether or not a translation was started
        // above.
        BackgroundExecutor.postDelayed(new PreviewDelayedTask(this, 0), 800L);
        Context context = XuanzApp.getContext();
        XuanzTimesEnum timesEnum = XuanzTimesEnum.TYPE_PHOTO;
        TransTimesPrefs.saveLastUseTimes(context, timesEnum);
        ScreenMetrics.recordUseTimes(XuanzApp.getContext(), timesEnum);
        XuanzUMReporter.reportTimesEvent(TransTimesPrefs.getHasUsedTimesCount(XuanzApp.getContext(), timesEnum),
                "key_photo_trans_st");
    }

    /**
     * Starts the scan animation on the main thread, then queues CallbackRunnable(4, this,
     * imagePath) on the background executor.
     */
    public final void translateImage(String imagePath) {
        // 显示扫描框
        ScreenMetrics.showView(animatedView);

        // 隐藏按钮等选区
        ScreenMetrics.hideView(panelLayout);
        // Moves the scan line down by ScreenMetrics.screenHeight pixels in 2000 ms, jumps back and
        // repeats with no end; nothing in this class stops it.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, ScreenMetrics.screenHeight);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);
        animatedView.startAnimation(translateAnimation);
        CallbackRunnable serviceRunnable = new CallbackRunnable(4, this, imagePath);
        BackgroundExecutor.execute(serviceRunnable);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_back:
                Intent toCamera = new Intent(this, XuanzCameraActivity.class);
                startActivity(toCamera);
                finish();
                break;
            case R.id.preview_result:
                Bundle bundle = new Bundle();
                // A missing result and one whose success flag is false both give a bean with empty
                // text.
                if (recognitionResult == null || !recognitionResult.success) {
                    XuanzSpeechTranslationBean bean = new XuanzSpeechTranslationBean(0L,
                            fromCode, toName, new StringBuilder().toString(), toCode, fromName, "");
                    bundle.putParcelable("bean_key", bean);
                } else {
                    StringBuilder originText = new StringBuilder();
                    // Only the first read result is used, so a successful result must hold at
                    // least one, or get(0) throws.
                    RReadResult result = recognitionResult.data.getAnalyzeResult().getReadResults().get(0);
                    List<RLine> lineList = result.getLines();
                    // Each line's text ends with a newline.
                    for (RLine line: lineList) {
                        originText.append(line.getText());
                        originText.append("\n");
                    }
                    // Lines "A" and "B" give "A\nB\n", with a newline after the last line as well.
                    String text = originText.toString();
                    // Argument order is 0L, fromCode, toName, text, toCode, fromName and an empty
                    // string, the same in both branches except for the text.
                    XuanzSpeechTranslationBean bean = new XuanzSpeechTranslationBean(0L,
                            fromCode, toName, text, toCode, fromName, "");
                    bundle.putParcelable("bean_key", bean);
                }
                // This screen stays open, so returning from the result screen comes back to this
                // preview.
                Intent toResult = new Intent(this, XuanzCameraResultActivity.class);
                toResult.putExtra("bundle_key", bundle);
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
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Any non-null result enables the swap, even one whose success flag is false.
            if (recognitionResult == null) {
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
