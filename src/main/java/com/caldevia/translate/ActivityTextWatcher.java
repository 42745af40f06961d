package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

/**
 * Re-evaluates the activity's buttons after every edit by calling updateButtonStates(false). The
 * other two callbacks do nothing.
 */
public final class ActivityTextWatcher implements TextWatcher {
    public final XuanzCameraTranslationActivity activity;

    public ActivityTextWatcher(XuanzCameraTranslationActivity xuanzCameraTranslationActivity) {
        this.activity = xuanzCameraTranslationActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.updateButtonStates(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
