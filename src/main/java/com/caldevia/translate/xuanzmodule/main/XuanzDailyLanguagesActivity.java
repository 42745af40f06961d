package com.caldevia.translate.xuanzmodule.main;

import android.view.View;

import com.caldevia.translate.app.XuanzBaseActivity;

// Daily phrases screen, for now with only the members its callers use; a later issue fills its job (J14).
public class XuanzDailyLanguagesActivity extends XuanzBaseActivity {

    public static void handleClick(XuanzDailyLanguagesActivity activity, View view) {
    }

    /**
     * Shows the phrases that match the search text, run by ActivityTaskRunnable 0.
     */
    public static final class SearchTask {

        public static void run(XuanzDailyLanguagesActivity activity) {
        }
    }
}
