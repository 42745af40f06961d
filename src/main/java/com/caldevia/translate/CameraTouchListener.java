/*
 * Starts a translation in the camera activity each time a finger lifts from the view.
 */
package com.caldevia.translate;

import android.view.MotionEvent;
import android.view.View;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

public final class CameraTouchListener implements View.OnTouchListener {
    public final XuanzCameraTranslationActivity activity;

    public CameraTouchListener(XuanzCameraTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.translate();
        }
        // Returning true for every event consumes the whole gesture, so the view's own click
        // handling never receives it.
        return true;
    }
}
