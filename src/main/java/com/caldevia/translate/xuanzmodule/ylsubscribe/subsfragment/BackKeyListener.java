/*
 * Consumes back-key events on a dialog: onKey returns true only for KEYCODE_BACK, so back cannot
 * dismiss the dialog, while all other keys pass through.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean isBackKey = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBackKey = true;
        }
        return isBackKey;
    }
}
