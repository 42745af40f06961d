/*
 * Builds a cancelable agreement dialog from an inflated layout. The agreement text gets a styled
 * sentence whose user-agreement and privacy-policy segments are clickable, and the login and
 * cancel buttons get click listeners. All of this happens in the constructor, so the dialog is
 * ready to show once constructed.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

// Dialog: SMS login agreement, shows terms links with click handlers.
public final class SmsLoginAgreementDialog extends BaseDialog {
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public TextView cancelButton;
    public TextView agreementText1;
    public TextView loginButton;

    public static final int DEFAULT_VALUE = 0;


    public SmsLoginAgreementDialog(XuanzSmsLoginActivity activity)
    {
        super(activity);

        setCancelable(true);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Inflated without a parent, so the root's own layout parameters are ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.xuanz_dialog_sms_login_agreement, null);

        cancelButton = view.findViewById(R.id.tv_cancel);
        loginButton = view.findViewById(R.id.tv_login);
        agreementText1 = view.findViewById(R.id.tv_agreement);

        Context localContext = getContext();
        TextView localTextView = agreementText1;
        // Spans are built only when both the text view and a context exist; otherwise the text
        // view keeps its layout text.
        if ((localTextView != null) && (localContext != null)) {
            XuanzSpanUtils localXuanzSpanUtils = new XuanzSpanUtils(localTextView);

            localXuanzSpanUtils.append(getContext().getString(R.string.xuanz_agreement_read_prefix));
            localXuanzSpanUtils.append(getContext().getString(R.string.xuanz_user_agreement_link));
            // Both links use the same colour resource but separate listener objects built with
            // this dialog.
            localXuanzSpanUtils.setClickSpan(localContext.getColor(R.color.c_157aff), false, new ClickActionListener(14, this));

            localXuanzSpanUtils.append(getContext().getString(R.string.xuanz_and));
            localXuanzSpanUtils.append(getContext().getString(R.string.xuanz_privacy_policy_link));
            localXuanzSpanUtils.setClickSpan(localContext.getColor(R.color.c_157aff), false, new DialogClickListener(this, 2));

            localXuanzSpanUtils.create();
        }

        setContentView(view);
        initWindow();
        // Login and cancel reuse listener classes from the links, each created with this dialog
        // and its own integer argument.
        loginButton.setOnClickListener(new DialogClickListener(this, 1));
        cancelButton.setOnClickListener(new MultiClickListener(17, this));
    }
}
