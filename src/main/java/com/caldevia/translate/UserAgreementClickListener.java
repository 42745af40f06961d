/*
 * A clickable text span that opens the user terms page in the in-app web view. The page address is
 * the server base URL string resource plus a fixed path, and the page is titled with the EULA
 * string.
 */
package com.caldevia.translate;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

/**
 * 隐私弹窗里《用户协议》链接：在应用内网页打开用户协议。
 */
public final class UserAgreementClickListener extends ClickableSpan {
    public final MessageDialog dialog;

    public UserAgreementClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Strings are read from the dialog's context at click time, so they follow that context's
        // current resources.
        XuanzWebViewActivity.start(dialog.getContext(),
                dialog.getContext().getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html",
                dialog.getContext().getString(R.string.title_eula));
    }
}
