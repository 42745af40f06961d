package com.caldevia.translate.xuanzmodule.main.test;

import android.view.View;

import com.caldevia.translate.app.XuanzBaseActivity;

// Test screen named in the manifest; the click and task dispatchers call its hooks, which do nothing.
public class YLTestActivity extends XuanzBaseActivity {

    public static void onTestClick(View view) {
    }

    public static void runDelayedTest(YLTestActivity activity) {
    }

    public static void refreshTestItems(YLTestActivity activity) {
    }
}
