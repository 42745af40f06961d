/*
 * Handles three subscribe page clicks on type. Only type 0 acts itself, swapping the product
 * adapter between its full and short item lists; the other types build the pay or agreement
 * listener with type 1 and forward the same view.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 订阅页：0 优惠栏在完整和精简商品列表间切换，1 自动续费说明（同 SubscribePayClickListener 1），
 * 2 会员服务协议（同 SubscribeAgreementClickListener 1）。
 */
public final class SubsClickListener implements View.OnClickListener {
    public final YLMultiSubscribeFragment fragment;
    public final int type;

    public SubsClickListener(YLMultiSubscribeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        YLMultiSubscribeFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // Without loaded product data the toggle is ignored.
                if (fragment.productData == null) {
                    return;
                }
                fragment.showFullItems = !fragment.showFullItems;
                // notifyDataSetChanged is needed because items is replaced directly.
                fragment.multiItemsAdapter.items = fragment.productData.getShowItems(fragment.showFullItems);
                fragment.multiItemsAdapter.notifyDataSetChanged();
                // The badge is visible only while the full list shows.
                fragment.badgeView.setVisibility(fragment.showFullItems ? View.VISIBLE : View.GONE);
                return;
            case 1:
                new SubscribePayClickListener(fragment, 1).onClick(view);
                return;
            default:
                new SubscribeAgreementClickListener(fragment, 1).onClick(view);
        }
    }
}
