/*
 * Shows the camera translation page's result panel when the watched view gains focus.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

public final class CameraTranslationFocusListener implements View.OnFocusChangeListener {
    public final XuanzCameraTranslationActivity activity;

    public CameraTranslationFocusListener(XuanzCameraTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the result panel. Losing focus changes no view
        // state here.
        if (hasFocus) {
            // The panel becomes visible on focus but is not hidden again when focus is lost.
            this.activity.resultPanel.setVisibility(View.VISIBLE);
        } else {
            this.activity.getClass();
        }

    }
}
