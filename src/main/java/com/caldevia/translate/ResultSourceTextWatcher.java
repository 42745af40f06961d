/*
 * Watches the source-text field on the camera result page and, after each change, has the page
 * refresh its button state with true.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;

/**
 * 原文变化后刷新原文朗读按钮。
 */
public final class ResultSourceTextWatcher implements TextWatcher {
    public final XuanzCameraResultActivity activity;

    public ResultSourceTextWatcher(XuanzCameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // This runs on every change, including programmatic text replacement; the other two
        // callbacks do nothing.
        this.activity.updateButtonState(true);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
