package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

public final class CameraTranslationClickListener implements View.OnClickListener{
    public final int action;
    public final XuanzCameraTranslationActivity activity;

    public CameraTranslationClickListener(XuanzCameraTranslationActivity activity2, int i) {
        this.action = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back, 1 copies the translated text, and any other value returns to the
        // capture view.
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
                // Stops the holder instance before the views switch back.
                AnalyticsHolder.holder.instance.stop();
                // 8 is View.GONE and 0 is View.VISIBLE, so the result and preview are hidden and
                // capture is shown.
                activity3.binding.resultContainer.setVisibility(8);
                activity3.binding.captureContainer.setVisibility(0);
                activity3.binding.previewImage.setVisibility(8);
                return;
        }
    }
}
