/*
 * Receives the device OAID and forwards it, together with the push alias manager and the context,
 * to an OaidAliasTask run on the UI thread.
 */
package com.caldevia.translate;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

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
        // Type 0 passes mode 0 to the task; every other type is collapsed to mode 1.
        switch (actionType) {
            case 0:
                BackgroundExecutor.runOnUiThread(new OaidAliasTask(pushAliasManager, str, context, 0));
                return;
            default:
                BackgroundExecutor.runOnUiThread(new OaidAliasTask(pushAliasManager, str, context, 1));
                return;
        }
    }
}
