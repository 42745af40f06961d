package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

// Listener for language selector widget
public final class LanguageSelectorListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzCameraTranslationActivity activity;

    public LanguageSelectorListener(XuanzCameraTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // Widget is showing - no action needed
    }

    @Override
    public void onClose() {
        // Widget is closing - no action needed
    }

    @Override
    public void onFromListener(XuanzLanguageBean lang) {
        // Set the source language when user selects a "from" language
        activity.fromLanguageCode = lang.getCode();
        activity.updateButtonStates(true);
    }

    @Override
    public void onToListener(XuanzLanguageBean lang) {
        // Set the target language when user selects a "to" language
        activity.toLanguageCode = lang.getCode();
        activity.translate();
        activity.updateButtonStates(false);
    }
}
