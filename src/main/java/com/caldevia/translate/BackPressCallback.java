/*
 * Routes the system back press on the subscribe page to the fragment's exit handling.
 */
package com.caldevia.translate;

import androidx.activity.OnBackPressedCallback;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 订阅页的返回键：按配置弹出挽留优惠或激励视频弹窗，否则离开页面。
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final YLMultiSubscribeFragment fragment;

    public BackPressCallback(YLMultiSubscribeFragment fragment) {
        // Enabled from the start, so once it is registered it takes over back presses.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.handleExitAd();
    }
}
