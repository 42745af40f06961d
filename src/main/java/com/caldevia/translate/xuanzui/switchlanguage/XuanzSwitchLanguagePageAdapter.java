/*
 * Deprecated ViewPager page adapter. Its constructor hands a null FragmentManager to
 * FragmentStatePagerAdapter, and getItem, getPageTitle and getCount each throw
 * NullPointerException through throw null.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 旧版的ViewPager页面适配器。
 */
@Deprecated // 标记为废弃
public class XuanzSwitchLanguagePageAdapter extends FragmentStatePagerAdapter {

    protected XuanzSwitchLanguagePageAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }
}
