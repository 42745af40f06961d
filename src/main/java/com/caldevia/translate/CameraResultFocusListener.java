package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;

public final class CameraResultFocusListener implements View.OnFocusChangeListener {
    /**
     * Focus changes leave view and activity state unchanged.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = XuanzCameraResultActivity.DEFAULT_MODE;
    }
}
