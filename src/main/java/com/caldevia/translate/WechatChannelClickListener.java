package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 选择微信支付（渠道 0）的点击监听器。
 */
public final class WechatChannelClickListener implements View.OnClickListener {

    public final YLMultiSubscribeFragment fragment;

    public WechatChannelClickListener(YLMultiSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * payChannel is set to 0 (WeChat) first so that the icon refresh draws the state for channel 0.
     */
    @Override
    public void onClick(View v) {
        // 选择微信支付渠道
        fragment.payChannel = 0;
        // 刷新支付渠道图标
        fragment.updatePayChannelIcons();
    }
}
