/*
 * Keeps the language dialog's adapter in step with its ViewPager2: after the base callback runs,
 * each selected page index is passed to the fragment's adapter as the current index.
 */
package com.caldevia.translate;

import androidx.viewpager2.widget.ViewPager2;

import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;

public final class LanguagePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final XuanzSwitchLanguageDialogFragment fragment;

    public LanguagePageChangeCallback(XuanzSwitchLanguageDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int currentIndex) {
        super.onPageSelected(currentIndex);
        fragment.adapter.setCurrentIndex(currentIndex);
    }
}
