package com.caldevia.translate.xuanzmodule.main;

import android.content.Context;
import android.content.Intent;

import com.caldevia.translate.app.XuanzBaseActivity;

// Simultaneous interpretation screen, for now with only the members its callers use; a later issue fills its job (J6).
public class SimultaneousTranslatedActivity extends XuanzBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SimultaneousTranslatedActivity.class));
    }

    /**
     * Deferred step of the screen's set-up, run by ActivityTaskRunnable 1.
     */
    public static final class InitDataTask {

        public static void run(SimultaneousTranslatedActivity activity) {
        }
    }

    /**
     * Callback of the screen's set-up, run by TaskRunnable2 8.
     */
    public static final class InitDataCallback {

        public static void run(SimultaneousTranslatedActivity activity) {
        }
    }
}
