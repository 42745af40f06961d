/*
 * Watches the source text field and, after every edit, calls updateButtonStates with true on the
 * camera translation activity; the before-change and on-change callbacks do nothing.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;

/**
 * 原文变化后刷新原文朗读按钮。
 */
public final class SourceTextWatcher implements TextWatcher {
    public final XuanzCameraTranslationActivity activity;

    public SourceTextWatcher(XuanzCameraTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs once per edit, setText calls included.
        this.activity.updateButtonStates(true);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
