package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 重置支付渠道选择的点击监听器。
 */
public final class SubscribeResetClickListener implements View.OnClickListener {

    public final YLMultiSubscribeFragment fragment;

    public SubscribeResetClickListener(YLMultiSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * payChannel is reset first so that the icon refresh draws the state for channel 0.
     */
    @Override
    public void onClick(View v) {
        // 重置支付渠道
        fragment.payChannel = 0;
        // 刷新支付渠道图标
        fragment.updatePayChannelIcons();
    }
}
