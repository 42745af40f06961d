/*
 * Shifts the camera screen's result panel upward by the part of it the soft keyboard would cover.
 * The panel returns to its place when the keyboard height is zero or the panel is not visible.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanzutils.XuanzSoftInputHighListen;

public final class SoftInputListener implements XuanzSoftInputHighListen.Listener {
    public final XuanzCameraTranslationActivity activity;

    public SoftInputListener(XuanzCameraTranslationActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onHighChange(int keyboardHeight) {
        XuanzCameraTranslationActivity cameraActivity = this.activity;
        if (cameraActivity.resultPanel.getVisibility() == View.VISIBLE && keyboardHeight > 0) {
            // Lift the panel by the part of the keyboard that overlaps it.
            int height = cameraActivity.getWindow().getDecorView().findViewById(android.R.id.content).getHeight() - cameraActivity.resultPanel.getBottom();
            // height is the gap between the panel's bottom and the bottom of the content view. For
            // example, content 2000, panel bottom 1700 and keyboard 500 give an overlap of 200 and
            // a shift of -200. A keyboard no taller than the gap leaves the earlier translation as
            // it is.
            int overlap = keyboardHeight - height;
            if (overlap <= 0) {
                return;
            }
            cameraActivity.resultPanel.setTranslationY(-overlap);
            return;
        }
        cameraActivity.resultPanel.setTranslationY(0.0f);
    }
}
