package com.caldevia.translate;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Both cases post an OaidAliasTask with the received id. They differ only in the mode passed: 0,
 * or 1 for any other type.
 */
public final class OaidListener implements OnGetOaidListener {
    public final int actionType;
    public final PushAliasManager pushAliasManager;
    public final Context context;

    public OaidListener(PushAliasManager manager, Context appContext, int type) {
        actionType = type;
        pushAliasManager = manager;
        context = appContext;
    }

    @Override
    public final void onGetOaid(String str) {
        // The alias work is handed to the UI thread rather than done inside this callback.
        switch (actionType) {
            case 0:
                PushAliasManager pushAliasHelper = pushAliasManager;
                Context context = this.context;

                BackgroundExecutor.runOnUiThread(new OaidAliasTask(pushAliasHelper, str, context, 0));
                return;
            default:
                PushAliasManager aliasManager = pushAliasManager;
                Context applicationContext = this.context;

                BackgroundExecutor.runOnUiThread(new OaidAliasTask(aliasManager, str, applicationContext, 1));
                return;
        }
    }
}
