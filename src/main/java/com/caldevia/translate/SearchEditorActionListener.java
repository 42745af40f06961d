/*
 * Editor action listener for the language search field: it consumes only the search action, after
 * hiding the keyboard.
 */
package com.caldevia.translate;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;

/**
 * 语言搜索框的键盘“搜索”键：列表已随输入过滤，这里只收起键盘。
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final XuanzSwitchLanguageDialogFragment fragment;

    public SearchEditorActionListener(XuanzSwitchLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(fragment.binding.searchInput);
            // Returning true stops default handling; any other action returns false so the system
            // handles it.
            return true;
        }
        return false;
    }
}
