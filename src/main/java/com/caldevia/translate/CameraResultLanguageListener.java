/*
 * Forwards language changes from the switch widget to the camera result activity.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * 拍照结果页换语言后刷新对应一侧的朗读按钮。
 */
public final class CameraResultLanguageListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzCameraResultActivity activity;

    public CameraResultLanguageListener(XuanzCameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFromListener(XuanzLanguageBean languageBean) {
        // true refreshes the button for the source side.
        activity.updateButtonState(true);
    }

    @Override
    public void onToListener(XuanzLanguageBean languageBean) {
        // false refreshes the button for the target side.
        activity.updateButtonState(false);
    }

    /**
     * Show and close events are ignored.
     */
    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }
}
