/*
 * Focus-change listener whose callback ignores every focus gain or loss.
 */
package com.caldevia.translate;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
