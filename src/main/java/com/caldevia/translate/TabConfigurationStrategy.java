/*
 * Labels the two tabs of a TabLayoutMediator by position when a TabLayout is attached to a pager.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 语言选择页的两个标签：3 底部弹层，第 0 页是源语言，其余是目标语言。
 */
public final class TabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int type;

    public TabConfigurationStrategy(int type) {
        this.type = type;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position 0 gets the source language label, and every later position gets the target
        // language label.
        tab.setText(position == 0 ? R.string.xuanz_source_language : R.string.xuanz_target_language);
    }
}
