/*
 * Finishes the activity it was built with on every click, whichever view was clicked.
 */
package com.caldevia.translate;

import android.app.Activity;
import android.view.View;

/**
 * 关闭按钮：结束所在页面。
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
