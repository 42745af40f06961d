/*
 * Shows the About screen: a back button, a logo with a multi-tap listener, a version label and a
 * line with two clickable policy links. onCreate looks up the four views with findViewById,
 * attaches a listener to each control and builds the link text. The listener and span objects
 * receive this activity.
 */
package com.caldevia.translate.xuanzmodule.settings;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.translate.AboutSpanClickable;
import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.PrivacyPolicySpan;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

public class XuanzAboutActivity extends XuanzBaseActivity {
    public static final int missingViewId = 0;

    public FrameLayout backButton;
    public ImageView logoImage;
    public TextView agreementText;
    public TextView versionText;

    public int tapCount = 0;
    public long lastTapTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuanz_activity_about);
        backButton = findViewById(R.id.back_button);
        logoImage = findViewById(R.id.logo_image);
        agreementText = findViewById(R.id.agreement_text);
        versionText = findViewById(R.id.version_text);

        backButton.setOnClickListener(new ActivityClickListener(6, this));

        logoImage.setOnClickListener(new MultiClickListener(8, this));

        final TextView tv = agreementText;
        final XuanzSpanUtils spanUtils = new XuanzSpanUtils(tv);

        // The order here is privacy link, comma, agreement link, which is the reverse of the login
        // screen. Both links use the same colour resource.
        spanUtils.append(getString(R.string.xuanz_privacy_content));
        spanUtils.foregroundColor = getColor(R.color.xuanz_color_agreement_link);
        final PrivacyPolicySpan privacySpan =new PrivacyPolicySpan(this);
        // Each link gets its own span object. Both are assigned to clickSpan directly and then
        // finished by create().
        spanUtils.setMovementMethodIfNeeded();
        spanUtils.clickSpan = privacySpan;

        spanUtils.append(getString(R.string.xuanz_agreement_comma));

        spanUtils.append(getString(R.string.xuanz_agreement_content));
        spanUtils.foregroundColor = getColor(R.color.xuanz_color_agreement_link);
        final AboutSpanClickable aboutSpanClickable = new AboutSpanClickable(this);
        spanUtils.setMovementMethodIfNeeded();
        spanUtils.clickSpan = aboutSpanClickable;

        spanUtils.create();

        // The literal "1.0.0" is formatted into the app_version string resource. The label does
        // not read the version from the package.
        versionText.setText(
                getString(R.string.app_version, "1.0.0"));
    }

}
