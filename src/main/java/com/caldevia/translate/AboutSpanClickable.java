/*
 * Clickable span for the about page's terms link. On click it opens an in-app web page whose
 * address is the server base URL string plus translate/user_terms_cn.html, titled with the
 * agreement string.
 */
package com.caldevia.translate;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

/**
 * 关于页里的用户协议链接：在应用内网页打开用户协议。
 */
public final class AboutSpanClickable extends ClickableSpan {
    public final XuanzAboutActivity activity;

    public AboutSpanClickable(XuanzAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        XuanzWebViewActivity.start(activity,
                activity.getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html",
                activity.getString(R.string.xuanz_agreement_content));
    }
}
