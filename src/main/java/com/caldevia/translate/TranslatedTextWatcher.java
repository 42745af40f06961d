/*
 * Refreshes the photo result screen's buttons after each edit of the watched text by calling
 * updateButtonState(false). The other two TextWatcher callbacks do nothing.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;

/**
 * 译文变化后刷新译文朗读按钮。
 */
public final class TranslatedTextWatcher implements TextWatcher {
    public final XuanzCameraResultActivity activity;

    public TranslatedTextWatcher(XuanzCameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The same false argument is passed on every edit, whatever the new text is, so
        // updateButtonState alone decides what the buttons show.
        this.activity.updateButtonState(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
