/*
 * Applies one of a few UI outcomes to the subscribe fragment, chosen by the type code, and every
 * branch first hides the fragment's loading view.
 */
package com.caldevia.translate;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 订阅页的界面任务：0 离开一键登录页（隐藏加载框并关闭登录页），1、2 下单请求已返回（微信、支付宝），
 * 3 支付后查询账户失败，关闭订阅页。
 */
public final class DelayedFragmentTask implements Runnable {
    public final YLMultiSubscribeFragment fragment;
    public final int type;

    public DelayedFragmentTask(YLMultiSubscribeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                fragment.loadingView.hideLoading();
                PhoneNumberAuthHelper authHelper = PhoneAuthManager.instance.authHelper;
                // The login page is closed only when an auth helper exists; otherwise only the
                // loading view is hidden.
                if (authHelper != null) {
                    authHelper.quitLoginPage();
                }
                return;
            }
            case 1:
            case 2:
                fragment.loadingView.hideLoading();
                return;
            // Any code other than 0, 1 or 2 takes this branch, so it also closes the page.
            default:
                fragment.loadingView.hideLoading();
                fragment.closePage();
        }
    }
}
