package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

public final class CameraTranslationClickListener implements View.OnClickListener{
    public final int action;
    public final XuanzCameraTranslationActivity activity;

    public CameraTranslationClickListener(XuanzCameraTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back, 1 copies the translated text, and any other value stops reading the
        // translation aloud.
        switch (action) {
            case 0:
                XuanzCameraTranslationActivity activity = this.activity;
                int i = XuanzCameraTranslationActivity.DEFAULT_INDEX;
                activity.getOnBackPressedDispatcher().onBackPressed();
               return;
            case 1:
                XuanzCameraTranslationActivity activity2 = this.activity;
                ClipboardUtil.copyText(activity2, activity2.targetTextView.getText().toString());
                return;

            default:
                XuanzCameraTranslationActivity activity3 = this.activity;
                int i2 = XuanzCameraTranslationActivity.DEFAULT_INDEX;
                activity3.getClass();
                // Stops the player before the views switch back.
                ReadAloudPlayer.Holder.INSTANCE.stop();
                // The playing animation and the loading bar are hidden and the play icon is shown.
                activity3.binding.lottieTargetPlay.setVisibility(View.GONE);
                activity3.binding.pbTargetPlay.setVisibility(View.GONE);
                activity3.binding.ivTargetPlay.setVisibility(View.VISIBLE);
                return;
        }
    }
}
