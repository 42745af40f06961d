/*
 * Runnable for the subscribe fragment, chosen by type: 0 shows the loading view, 1 asks the shared
 * one-key login helper to check its environment, and any other type hides the loading view and
 * shows a network error toast.
 */
package com.caldevia.translate;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * 订阅页的任务：0 显示加载框，1 后台检查一键登录环境，2、3 下单时网络异常（微信、支付宝）。
 */
public final class SubscribePageTask implements Runnable {
    public final YLMultiSubscribeFragment fragment;
    public final int type;

    public SubscribePageTask(YLMultiSubscribeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                fragment.loadingView.showLoading();
                return;
            case 1: {
                // 结果交给 LoginTokenListener，检查失败时不再使用一键登录
                PhoneNumberAuthHelper authHelper = PhoneAuthManager.instance.authHelper;
                // If the helper was never created, the check is skipped.
                if (authHelper != null) {
                    authHelper.checkEnvAvailable(2);
                }
                return;
            }
            // Types 2 and 3 and any unknown value all end here.
            default:
                fragment.loadingView.hideLoading();
                XuanzToastUtilKt.showNetworkErrorToast(fragment.context);
        }
    }
}
