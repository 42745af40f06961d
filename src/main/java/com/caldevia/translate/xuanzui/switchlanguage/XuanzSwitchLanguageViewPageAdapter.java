/*
 * Supplies the two pages of a ViewPager2 for choosing a language. Each call to createFragment
 * builds a new fragment, hands it the shared listener and the switch category as an argument, and
 * keeps the latest instance in fromFragment or toFragment. currentIndex is plain state that this
 * class never changes on its own; callers set and read it.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * 语言选择的两页：第 0 页源语言，第 1 页目标语言。两页共用切换类别和选择监听器。
 */
public class XuanzSwitchLanguageViewPageAdapter extends FragmentStateAdapter {
    public final XuanzSwitchEnum switchEnum;
    public final XuanzSwitchLanguageWidget.SwitchLanguageListener listener;
    public int currentIndex = 0;
    /**
     * Null until the pager creates page 0, and replaced whenever the pager creates that page
     * again.
     */
    public XuanzFromFragment fromFragment;
    public XuanzToFragment toFragment;

    public XuanzSwitchLanguageViewPageAdapter(FragmentActivity activity, XuanzSwitchEnum switchEnum,
                                              XuanzSwitchLanguageWidget.SwitchLanguageListener listener) {
        super(activity);
        this.switchEnum = switchEnum;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 两页都从参数读取切换类别
        Bundle args = new Bundle();
        // The category is stored by its ordinal, so the fragments must map it back with the same
        // enum order.
        args.putInt("key_enum", switchEnum.ordinal());
        // Any position other than 0 yields the target-language page.
        if (position == 0) {
            fromFragment = new XuanzFromFragment();
            fromFragment.listener = listener;
            fromFragment.setArguments(args);
            return fromFragment;
        }
        toFragment = new XuanzToFragment();
        toFragment.listener = listener;
        toFragment.setArguments(args);
        return toFragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching the two branches of createFragment.
        return 2;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public XuanzFromFragment getFromFragment() {
        return fromFragment;
    }

    public XuanzToFragment getToFragment() {
        return toFragment;
    }
}
