/*
 * Focus-change listener whose callback ignores every focus change, gained or lost.
 */
package com.caldevia.translate;

import android.view.View;

public final class CameraResultFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
