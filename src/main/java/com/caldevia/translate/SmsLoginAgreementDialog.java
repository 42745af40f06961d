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

        View view = LayoutInflater.from(getContext()).inflate(2131427496, null);

        cancelButton = ((TextView)view.findViewById(2131231550));
        loginButton = ((TextView)view.findViewById(2131231634));
        agreementText1 = ((TextView)view.findViewById(2131231603));

        Context localContext = getContext();
        TextView localTextView = agreementText1;
        if ((localTextView != null) && (localContext != null)) {
            XuanzSpanUtils localXuanzSpanUtils = new XuanzSpanUtils(localTextView);

            localXuanzSpanUtils.append(getContext().getString(2131755351));
            localXuanzSpanUtils.append(getContext().getString(2131755352));
            localXuanzSpanUtils.setClickSpan(localContext.getColor(2131034155), false, new ClickActionListener(14, this));

            localXuanzSpanUtils.append(getContext().getString(2131755353));
            localXuanzSpanUtils.append(getContext().getString(2131755354));
            localXuanzSpanUtils.setClickSpan(localContext.getColor(2131034155), false, new DialogClickListener(this, 2));

            localXuanzSpanUtils.create();
        }

        setContentView(view);
        initWindow();
        loginButton.setOnClickListener(new DialogClickListener(this, 1));
        cancelButton.setOnClickListener(new MultiClickListener(17, this));
    }
}
