/*
 * Passes language choices from the switch-language widget into the camera preview activity. A
 * source pick stores its code in fromCode and a target pick stores its code in toCode. Each pick
 * also stores the language's voice code in a name field and logs the new code.
 */
package com.caldevia.translate;

import android.util.Log;

import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

public final class MicroSoftCameraLanguageListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzMicroSoftCameraPreviewActivity activity;

    public MicroSoftCameraLanguageListener(XuanzMicroSoftCameraPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Showing and closing the widget need no action here.
     */
    @Override
    public final void onShow() {
    }

    @Override
    public final void onFromListener(XuanzLanguageBean language) {
        this.activity.fromCode = language.getCode();
        this.activity.toName = language.getVoiceCode();
        Log.i("XuanzCameraPreviewActivity", ToolFunctions.newBuilder("from").append(activity.fromCode).toString());
    }

    @Override
    public final void onToListener(XuanzLanguageBean language) {
        activity.toCode = language.getCode();
        activity.fromName = language.getVoiceCode();
        Log.i("XuanzCameraPreviewActivity", ToolFunctions.newBuilder("to").append(activity.toCode).toString());
    }

    @Override
    public final void onClose() {
    }
}
