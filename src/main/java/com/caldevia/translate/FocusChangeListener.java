package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only reads the activity's static value; the result is not used
        int value = XuanzTextActivity.DEFAULT_VALUE;
    }
}
