/*
 * Handles the buttons of the camera translation edit page and also serves as the speech callback
 * for its own requests. Type 0 copies the translation, type 1 speaks it in the to-language, and
 * any other type speaks the source text in the from-language. Passing itself to requestTranslation
 * means the callbacks use the same type to decide which side's views they change. The usual order
 * is onStart, then onPrepared, then onComplete or onError.
 */
package com.caldevia.translate;

import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

/**
 * 拍照翻译编辑页的按钮：0 复制译文，1 朗读译文，其他 朗读原文。朗读时本类也是播放回调，切换对应一侧的
 * 加载、播放动画和播放图标。
 */
public final class CameraTranslationTextListener implements View.OnClickListener, MediaCallback {
    public final XuanzCameraTranslationActivity activity;
    public final int type;

    public CameraTranslationTextListener(XuanzCameraTranslationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Copies even empty text; only the speak paths skip empty input.
                ClipboardUtil.copyText(activity, activity.targetTextView.getText().toString());
                return;
            case 1:
                speak(activity.binding.switchLanguage.getToBean(), activity.targetTextView.getText().toString());
                return;
            default:
                speak(activity.binding.switchLanguage.getFromBean(), activity.sourceEditText.getText().toString());
        }
    }

    private void speak(XuanzLanguageBean language, String text) {
        // Empty text sends no request, so no callback runs and the views stay as they are.
        if (text.isEmpty()) {
            return;
        }
        // This listener is the callback, so its type picks the side of the views the callbacks
        // update.
        TranslatorFactory.createTranslator(activity).requestTranslation(this, language, text);
    }

    private boolean targetSide() {
        // Only type 1 maps to the target views. Types 0 and above 1 use the source views, but type
        // 0 never starts speech.
        return type == 1;
    }

    @Override
    public void onStart() {
        // While audio loads, the spinner replaces the play icon.
        View progress = targetSide() ? activity.binding.pbTargetPlay : activity.binding.pbSourcePlay;
        View icon = targetSide() ? activity.binding.ivTargetPlay : activity.binding.ivSourcePlay;
        progress.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared() {
        // When playback is ready, the spinner gives way to the looping Lottie animation.
        View progress = targetSide() ? activity.binding.pbTargetPlay : activity.binding.pbSourcePlay;
        progress.setVisibility(View.GONE);
        if (targetSide()) {
            activity.binding.lottieTargetPlay.setVisibility(View.VISIBLE);
            activity.binding.lottieTargetPlay.playAnimation();
        } else {
            activity.binding.lottieSourcePlay.setVisibility(View.VISIBLE);
            activity.binding.lottieSourcePlay.playAnimation();
        }
    }

    @Override
    public void onError(String msg) {
        // An error first restores the idle controls through onComplete, then shows the message.
        onComplete();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        View progress = targetSide() ? activity.binding.pbTargetPlay : activity.binding.pbSourcePlay;
        View icon = targetSide() ? activity.binding.ivTargetPlay : activity.binding.ivSourcePlay;
        progress.setVisibility(View.GONE);
        if (targetSide()) {
            // The animation is cancelled before it is hidden so it does not keep running while
            // invisible.
            activity.binding.lottieTargetPlay.cancelAnimation();
            activity.binding.lottieTargetPlay.setVisibility(View.GONE);
        } else {
            activity.binding.lottieSourcePlay.cancelAnimation();
            activity.binding.lottieSourcePlay.setVisibility(View.GONE);
        }
        icon.setVisibility(View.VISIBLE);
    }
}
