/*
 * Reacts to each edit of the text screen's input. The translate button is enabled and given its
 * solid background only when there is text, and the translate buttons are refreshed each time.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;

/**
 * 输入变化后：有文字才能点翻译按钮，并刷新原文朗读按钮。
 */
public final class InputTextWatcher implements TextWatcher {
    public final XuanzTextActivity activity;

    public InputTextWatcher(XuanzTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Whitespace counts as text; only a field with no characters disables the button.
        boolean empty = TextUtils.isEmpty(editable.toString());
        // The faded background marks the disabled button.
        activity.binding.actionTranslate.contentLayout.setEnabled(!empty);
        activity.binding.actionTranslate.contentLayout.setBackgroundResource(empty ? R.drawable.shape_r23_c_157aff_alpha10 : R.drawable.shape_r18_c_157aff);
        // This runs on every change, including a change to empty, so the buttons always follow the
        // field.
        activity.updateTranslateButtons(true);
    }

    /**
     * Only the after-change hook is used; this one and the next are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
