/*
 * Handles the subscribe page's agreement controls: type 0 flips agreementChecked and refreshes the
 * checkbox, and any other type opens the user terms page in the in-app web view.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 订阅页：0 勾选/取消同意协议，1 打开会员服务协议。
 */
public final class SubscribeAgreementClickListener implements View.OnClickListener {
    public final YLMultiSubscribeFragment fragment;
    public final int type;

    public SubscribeAgreementClickListener(YLMultiSubscribeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        YLMultiSubscribeFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.agreementChecked = !fragment.agreementChecked;
                // updateAgreementCheckbox must run after the flip so the checkbox matches the
                // flag.
                fragment.updateAgreementCheckbox();
                return;
            default:
                // The url joins the server base url string with the terms path, and the title
                // comes from the member agreement string.
                XuanzWebViewActivity.start(fragment.context, fragment.context.getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html",
                        fragment.getString(R.string.xuanz_member_agreement_link));
        }
    }
}
