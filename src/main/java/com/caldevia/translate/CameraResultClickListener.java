/*
 * Handles a click on the camera result screen with one of three actions picked by the action code:
 * run translate on the activity, open the full-screen translation page with the current result
 * text, or stop read-aloud playback and reset the speak controls.
 */
package com.caldevia.translate;

import android.content.Intent;
import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzTextTranslateFullScreen;

public final class CameraResultClickListener implements View.OnClickListener {
    public final int action; // 0: 翻译, 1: 跳转全屏, 其他: 停止播放
    public final XuanzCameraResultActivity activity;

    public CameraResultClickListener(XuanzCameraResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.translate();
                return;
            case 1:
                // 跳转到全屏译文编辑页
                String text = activity.binding.resultTextView.getText().toString();
                // An empty result opens nothing, so the full-screen page never receives an empty
                // "result" extra.
                if (!text.isEmpty()) {
                    Intent intent = new Intent(activity, XuanzTextTranslateFullScreen.class);
                    intent.putExtra("result", text);
                    activity.startActivity(intent);
                }
                return;
            // Every code other than 0 and 1 lands here; for example, 2 stops playback.
            default:
                // 停止播放并切换视图状态
                ReadAloudPlayer.Holder.INSTANCE.stop();
                // After stopping only the play button stays shown.
                activity.binding.lottieView.setVisibility(View.GONE);
                activity.binding.resultSpeakIcon.setVisibility(View.VISIBLE);
                activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
