/*
 * Watches the SMS code field on the login screen. It caps the text at six characters and enables
 * the login button only once at least four characters are present.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

public final class SmsCodeWatcher implements TextWatcher {
    public final XuanzSmsLoginActivity activity;

    public SmsCodeWatcher(XuanzSmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Deleting inside afterTextChanged fires the watcher again, and that second pass finds six
     * characters and leaves them. Pasting "12345678" trims to "123456" and enables the button,
     * while "123" leaves it disabled.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() > 6) {
            s.delete(6, s.length());
        }
        this.activity.binding.codeLoginButton.setEnabled(s.length() >= 4);

    }
}
