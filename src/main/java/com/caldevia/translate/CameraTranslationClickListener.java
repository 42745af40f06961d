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
                activity.getOnBackPressedDispatcher().onBackPressed();
               return;
            case 1:
                ClipboardUtil.copyText(activity, activity.targetTextView.getText().toString());
                return;

            default:
                activity.getClass();
                // Stops the player before the views switch back.
                ReadAloudPlayer.Holder.INSTANCE.stop();
                // The playing animation and the loading bar are hidden and the play icon is shown.
                activity.binding.lottieTargetPlay.setVisibility(View.GONE);
                activity.binding.pbTargetPlay.setVisibility(View.GONE);
                activity.binding.ivTargetPlay.setVisibility(View.VISIBLE);
                return;
        }
    }
}
