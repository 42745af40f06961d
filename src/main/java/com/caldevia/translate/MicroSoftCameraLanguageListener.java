package com.caldevia.translate;

import android.util.Log;

import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * Copies language choices from the switch widget into the activity. Show and close events are
 * ignored.
 */
public final class MicroSoftCameraLanguageListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzMicroSoftCameraPreviewActivity a;

    public MicroSoftCameraLanguageListener(XuanzMicroSoftCameraPreviewActivity cameraPreviewActivity) {
        this.a = cameraPreviewActivity;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onFromListener(XuanzLanguageBean xuanzLanguageBean) {
        // Only the activity fields change here, and nothing is reloaded.
        this.a.fromCode = xuanzLanguageBean.getCode();
        this.a.toName = xuanzLanguageBean.getVoiceCode();
        int i = XuanzMicroSoftCameraPreviewActivity.NO_FLAG;
        // The log line is prefixed with from or to to show which side changed.
        Log.i("XuanzCameraPreviewActivity", ToolFunctions.newBuilder("from").append(a.fromCode).toString());
    }

    @Override
    public final void onToListener(XuanzLanguageBean xuanzLanguageBean) {
        // Only the activity fields change here, and nothing is reloaded.
        a.toCode = xuanzLanguageBean.getCode();
        a.fromName = xuanzLanguageBean.getVoiceCode();
        int i = XuanzMicroSoftCameraPreviewActivity.NO_FLAG;
        Log.i("XuanzCameraPreviewActivity", ToolFunctions.newBuilder("to").append(a.toCode).toString());
    }

    @Override
    public final void onClose() {
    }
}
