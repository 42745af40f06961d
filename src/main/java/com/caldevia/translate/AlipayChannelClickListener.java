/*
 * Click listener for one payment option on the multi-plan subscription fragment, which it holds
 * and changes directly.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

public final class AlipayChannelClickListener implements View.OnClickListener {

    public final  YLMultiSubscribeFragment fragment;

    public AlipayChannelClickListener(YLMultiSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Selects pay channel 1, then refreshes the icons so the choice shows.
        fragment.payChannel = 1;
        fragment.updatePayChannelIcons();
    }

}
