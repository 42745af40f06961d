package com.caldevia.translate.xuanzmodule.main.test;

import android.view.View;

import com.caldevia.translate.app.XuanzBaseActivity;

// Test screen, for now with only the members its callers use; a later issue fills it.
public class YLTestActivity extends XuanzBaseActivity {

    public static void onTestClick(View view) {
    }

    public static void runDelayedTest(YLTestActivity activity) {
    }

    public static void refreshTestItems(YLTestActivity activity) {
    }
}
