/*
 * Clickable text span that opens the web view activity on the privacy policy page. The page is
 * built by appending a fixed path to the server base URL resource and titled with the privacy
 * policy string.
 */
package com.caldevia.translate;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final XuanzAboutActivity activity;

    public PrivacyPolicySpan(XuanzAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The path is appended with no separator, so the base URL resource must end with "/" for
        // the address to be well formed.
        XuanzWebViewActivity.start(activity,
                activity.getString(R.string.xuanz_server_base_url) + "translate/privacy_policy_cn.html",
                activity.getString(R.string.xuanz_translation_privacy_policy));
    }
}
