/*
 * Routes a click by mode. Mode 0 delegates to XuanzDailyLanguagesActivity.handleClick, modes 1 and
 * 3 switch the main activity to the tab with the same number, and every other mode finishes the
 * splash activity.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzDailyLanguagesActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final XuanzBaseActivity activity;

    public NavigationClickListener(XuanzBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The activity's runtime class must match the mode; a mismatch throws
                // ClassCastException on click.
                XuanzDailyLanguagesActivity.handleClick((XuanzDailyLanguagesActivity) activity, view);
                break;
            case 1:
                XuanzNewMainActivity mainActivity = (XuanzNewMainActivity) activity;
                mainActivity.switchTab(0);
                break;
            case 3:
                ((XuanzNewMainActivity) activity).switchTab(3);
                break;
            // Mode 2 has no case of its own, so it also finishes the splash activity.
            default:
                // Any other mode is treated as the splash screen.
                XuanzSplashActivity splashActivity = (XuanzSplashActivity) activity;
                splashActivity.finish();
                break;
        }
    }
}
