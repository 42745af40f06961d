/*
 * Checks the phone number field of the SMS login screen after each edit. Text past 11 characters
 * is trimmed. The submit button is enabled only for an 11-character text that matches the pattern;
 * a full-length text that fails shows a short toast. The button background is refreshed after
 * every edit, and the phone bar is visible whenever the field is non-empty.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class PhoneNumberWatcher implements TextWatcher {
    public final XuanzSmsLoginActivity activity;

    public PhoneNumberWatcher(XuanzSmsLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Deleting from the Editable here triggers this watcher again with the shortened text, and
        // that second pass then sees a length of 11.
        if (editable.length() > 11) {
            editable.delete(11, editable.length());
        }
        if (editable.length() == 11) {
            // The pattern requires a 1, then a digit from 3 to 9, then nine more digits; for
            // example, 13812345678 passes and 12812345678 fails.
            if (editable.toString().matches("^1([3456789])\\d{9}$")) {
                this.activity.binding.submitButton.setEnabled(true);
                this.activity.updateSubmitBackground();
            } else {
                XuanzToastUtilKt.showToastShort(this.activity, R.string.xuanz_phone_invalid);
                this.activity.binding.submitButton.setEnabled(false);
                this.activity.updateSubmitBackground();
            }
        } else {
            this.activity.binding.submitButton.setEnabled(false);
            this.activity.updateSubmitBackground();
        }
        this.activity.binding.phoneBar.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
