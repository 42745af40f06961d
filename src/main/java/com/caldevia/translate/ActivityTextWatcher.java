/*
 * Lets XuanzCameraTranslationActivity react to edits in a text field: after each change it asks
 * the activity to refresh its button states, passing false, while the before-change and on-change
 * callbacks do nothing.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

public final class ActivityTextWatcher implements TextWatcher {
    public final XuanzCameraTranslationActivity activity;

    public ActivityTextWatcher(XuanzCameraTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.updateButtonStates(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
