/*
 * Handles two panel clicks on the camera translation page, selected by type. Type 0 opens the
 * full-screen view of the translation. Every other type stops the shared read-aloud player and
 * returns the source-side controls from animation to the idle play icon.
 */
package com.caldevia.translate;

import android.content.Intent;
import android.view.View;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzTextTranslateFullScreen;

/**
 * 拍照翻译页：0 全屏查看译文，其他值停止朗读原文并恢复朗读按钮。
 */
public final class CameraTranslationPanelClickListener implements View.OnClickListener {
    public final int type;
    public final XuanzCameraTranslationActivity activity;

    public CameraTranslationPanelClickListener(XuanzCameraTranslationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                String text = activity.targetTextView.getText().toString();
                // An empty translation opens nothing.
                if (!text.isEmpty()) {
                    Intent intent = new Intent(activity, XuanzTextTranslateFullScreen.class);
                    // The full-screen page receives the translation under the extra key "result".
                    intent.putExtra("result", text);
                    activity.startActivity(intent);
                }
                return;
            default:
                // Stops the single shared player instance, whichever text it is reading.
                ReadAloudPlayer.Holder.INSTANCE.stop();
                activity.binding.lottieSourcePlay.setVisibility(View.GONE);
                activity.binding.pbSourcePlay.setVisibility(View.GONE);
                // Shows the play icon again after the animation and spinner above are hidden.
                activity.binding.ivSourcePlay.setVisibility(View.VISIBLE);
        }
    }
}
