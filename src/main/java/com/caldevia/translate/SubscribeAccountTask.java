/*
 * Completes a successful payment on the subscribe fragment. It stores the vip and cycle payment
 * flags from the account info, reports the cycle payment state, then hides the loading view and
 * closes the page.
 */
package com.caldevia.translate;

import android.content.Context;

import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAccountInfoBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 支付成功后拿到的账号信息（CallbackRunnable 19）：1 保存会员和连续包月状态，关闭订阅页。
 */
public final class SubscribeAccountTask implements Runnable {
    public final YLMultiSubscribeFragment fragment;
    public final XuanzAccountInfoBean accountInfo;
    public final int type;

    public SubscribeAccountTask(YLMultiSubscribeFragment fragment, XuanzAccountInfoBean accountInfo, int type) {
        this.fragment = fragment;
        this.accountInfo = accountInfo;
        this.type = type;
    }

    @Override
    public final void run() {
        // accountInfo.getData() must be non-null, since both flags are read from it.
        boolean cyclePayment = accountInfo.getData().isCyclePayment();
        // Both flags go through one editor and one apply, so they are written together, and apply
        // does not block on disk.
        XuanzApp.context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_v_main", accountInfo.getData().isVipFlag())
                .putBoolean("pay_success_cycle_payment", cyclePayment).apply();
        XuanzUMReporter.reportPaySuccessCyclePayment(cyclePayment);
        fragment.loadingView.hideLoading();
        fragment.closePage();
    }
}
