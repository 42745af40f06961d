/*
 * Background payment runnable for the subscribe fragment: kind 0 orders through Alipay, kind 1
 * through WeChat Pay, and any other kind shows a status toast and closes the page. Both order
 * branches read the device id and the login account, send the order request, then queue a fragment
 * task on the main thread before they look at the response code. Toasts are sent back through
 * MainThreadPoster, and the Alipay result reaches the fragment through its result handler.
 */
package com.caldevia.translate;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAlipayPayBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzWxResultPayBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

import java.io.IOException;
import java.util.Map;

/*
 * 异步任务实现类
 */
public final class FragmentPayTask implements Runnable {

    /**
     * Picks the branch in run; the fragment supplies the context, the product id and the WeChat
     * API.
     */
    public final int kind;
    public final YLMultiSubscribeFragment fragment;

    public FragmentPayTask(YLMultiSubscribeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // 支付宝下单并调起支付
                try {
                    // Both ids are read from local storage on each run.
                    String oaid = LocalHistoryStore.getOaid(fragment.context);
                    String accountId = LocalHistoryStore.getLoginAccountId(fragment.context);
                    final XuanzAlipayPayBean alipayPayBean = XuanzSubsApi.postAlipayPayBean(accountId,
                            fragment.productId, oaid);
                    // This is posted whatever the response code is, so it also runs when the order
                    // is rejected; an IOException thrown before this line skips it.
                    MainThreadPoster.post(new DelayedFragmentTask(fragment, 2));
                    if (alipayPayBean.getCode() == 200) {
                        final String alipayPayData = alipayPayBean.getData();
                        PayTask alipay = new PayTask(fragment.getActivity());
                        // payV2 returns the result map once payment ends, and the map is handed to
                        // the fragment's handler as message 1.
                        final Map<String, String> result = alipay.payV2(alipayPayData, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        fragment.resultHandler.sendMessage(msg);
                    } else {
                        String alipayErrorMsg = alipayPayBean.getMsg();
                        // An empty error message gives no toast, so the user sees nothing.
                        if (!TextUtils.isEmpty(alipayErrorMsg)) {
                            MainThreadPoster.post(new ToastTask(
                                    fragment, alipayErrorMsg, 1));
                        }
                    }
                } catch (IOException e) {
                    // A network failure posts SubscribePageTask kind 3 here, while the WeChat branch
                    // uses kind 2 for the same case.
                    MainThreadPoster.post(new SubscribePageTask(fragment, 3));
                }
            }
            case 1 -> {
                // 微信下单并调起支付
                try {
                    String oaid = LocalHistoryStore.getOaid(fragment.context);
                    String accountId = LocalHistoryStore.getLoginAccountId(fragment.context);
                    XuanzWxResultPayBean xbean = XuanzSubsApi.postWxPayPayBean(accountId,
                            fragment.productId, oaid);
                    MainThreadPoster.post(new DelayedFragmentTask(
                            fragment, 1));
                    // Only code 200 counts as success; any other code goes to the message branch.
                    if (xbean.getCode() == 200) {
                        PayReq req = new PayReq();
                        XuanzWxResultPayBean.DataBean data = xbean.getData();
                        req.appId =  data.getAppid();
                        req.partnerId = data.getPartnerId();
                        req.prepayId = data.getPrepayId();
                        req.nonceStr = data.getNonceStr();
                        req.timeStamp = data.getTimestamp();
                        req.packageValue = data.getPackageVal();
                        req.sign = data.getSign();
                        // The order number is stored on the fragment before the request is sent.
                        fragment.pendingOrderId = data.getOutTradeNo();
                        // 微信未能调起支付（未安装或请求被拒）时，告知支付未完成
                        if (!fragment.wxApi.sendReq(req)) {
                            MainThreadPoster.post(new ToastTask(fragment, fragment.getString(R.string.xuanz_pay_failed), 0));
                        }
                    } else {
                        String errorMsg = xbean.getMsg();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            MainThreadPoster.post(new ToastTask(
                                    fragment, errorMsg, 0));
                        }
                    }
                } catch (IOException e) {
                    MainThreadPoster.post(new SubscribePageTask(
                            fragment, 2));
                }
            }
            // This branch calls Toast directly, so this kind must run on a thread that can show
            // toasts, such as the main thread.
            default -> {
                Toast.makeText(fragment.context,
                        fragment.getString(R.string.pay_status),
                        Toast.LENGTH_SHORT).show();
                fragment.closePage();
            }
        }
    }
}
