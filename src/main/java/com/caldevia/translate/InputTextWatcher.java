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
        boolean empty = TextUtils.isEmpty(editable.toString());
        // 2131165658 is the faded background of the disabled button, 2131165653 the enabled one.
        activity.binding.actionTranslate.contentLayout.setEnabled(!empty);
        activity.binding.actionTranslate.contentLayout.setBackgroundResource(empty ? 2131165658 : 2131165653);
        activity.updateTranslateButtons(true);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
