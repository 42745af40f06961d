/*
 * Handles the subscribe page's pay and auto-renew agreement clicks. Type 0 reports the click and
 * starts the purchase behind a loading view, and any other type opens the terms page titled with
 * the auto-renew agreement string.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 订阅页：0 立即支付，1 打开自动续费协议。
 */
public final class SubscribePayClickListener implements View.OnClickListener {
    public final YLMultiSubscribeFragment fragment;
    public final int type;

    public SubscribePayClickListener(YLMultiSubscribeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        YLMultiSubscribeFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // The click is reported before the purchase starts, with the page name, the source
                // and the product id.
                XuanzUMReporter.reportSubscribeClick("multiple_product_page", fragment.fromSource, fragment.productId);
                fragment.loadingView.showLoading();
                fragment.startPurchase();
                return;
            // Type 1 and unknown types land here.
            default:
                XuanzWebViewActivity.start(fragment.context, fragment.context.getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html",
                        fragment.getString(R.string.xuanz_auto_renew_agreement));
        }
    }
}
