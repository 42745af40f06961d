/*
 * Does the same as TextTranslateCallback for the camera result screen, switching the progress bar,
 * resultSpeakIcon and the animation so that only one of them shows after each callback.
 */
package com.caldevia.translate;

import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;

/**
 * 拍照结果页朗读译文的状态：准备中显示进度，播放中显示动画，结束或出错恢复朗读图标。
 */
public final class TranslateResultCallback implements MediaCallback {
    public final XuanzCameraResultActivity activity;

    public TranslateResultCallback(XuanzCameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The icon and the animation are hidden while playback prepares, and onPrepared then swaps
        // the progress bar for the animation.
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        activity.binding.resultSpeakIcon.setVisibility(View.GONE);
        activity.binding.lottieView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.resultSpeakIcon.setVisibility(View.GONE);
        activity.binding.lottieView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        // The icon is restored through onComplete before the toast, so a failed playback leaves
        // the same views as a finished one.
        onComplete();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.resultSpeakIcon.setVisibility(View.VISIBLE);
        activity.binding.lottieView.setVisibility(View.GONE);
    }
}
