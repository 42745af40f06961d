/*
 * Listener for XuanzSwitchLanguageWidget. Each pick callback copies the bean's code, voice code
 * and name onto public fields of XuanzCameraPreviewActivity and logs the new code under that
 * activity's tag. onClose and onShow are empty, so closing or showing the widget changes nothing
 * here.
 */
package com.caldevia.translate;

import android.util.Log;

import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

public final class LanguageSwitchListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzCameraPreviewActivity activity;

    public LanguageSwitchListener(XuanzCameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFromListener(XuanzLanguageBean languageBean) {
        // The activity's fields are overwritten on each pick without any check, so a bean with
        // null values stores nulls.
        activity.fromCode = languageBean.getCode();
        activity.toName = languageBean.getVoiceCode();
        activity.fromLanguageName = languageBean.getName();
        Log.i("XuanzCameraPreviewActivity", "from" + activity.fromCode);
    }

    @Override
    public final void onToListener(XuanzLanguageBean languageBean) {
        // The to-language code and display name update together with the voice code, so all three
        // come from the same bean.
        activity.toCode = languageBean.getCode();
        activity.fromName = languageBean.getVoiceCode();
        activity.toLanguageName = languageBean.getName();
        Log.i("XuanzCameraPreviewActivity", "to" + activity.toCode + "nameTo=" + activity.toLanguageName);
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onShow() {
    }
}
