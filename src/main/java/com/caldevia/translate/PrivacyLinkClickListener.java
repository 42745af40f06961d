/*
 * A clickable span placed in the text of a dialog; tapping it opens the privacy policy in the
 * in-app web page, using the dialog's context.
 */
package com.caldevia.translate;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

/**
 * 隐私弹窗里《隐私政策》链接：在应用内网页打开隐私政策。
 */
public final class PrivacyLinkClickListener extends ClickableSpan {
    public final MessageDialog dialog;

    public PrivacyLinkClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The URL is the server base URL resource with a fixed path appended, so the base resource
        // needs a trailing slash for the path to join correctly.
        XuanzWebViewActivity.start(dialog.getContext(),
                dialog.getContext().getString(R.string.xuanz_server_base_url) + "translate/privacy_policy_cn.html",
                dialog.getContext().getString(R.string.title_ppa));
    }
}
