/*
 * With a non-empty OAID, saves it to the app_configuration preferences under sp_oaid and then
 * binds it as the push alias. With a null or empty OAID, mode 0 queues a retry on the background
 * executor and every other mode calls LocalHistoryStore.getOaid.
 */
package com.caldevia.translate;

import android.content.Context;
import android.text.TextUtils;

/**
 * 拿到 OAID 后在主线程绑定推送别名。mode 0 是第一次取，取不到时再取一次（TaskRunnable 15，mode 1）；
 * mode 1 仍取不到时改用本地生成的设备 id（LocalHistoryStore.getOaid 保存并绑定）。
 */
public final class OaidAliasTask implements Runnable {
    public final int mode;
    public final PushAliasManager aliasManager;
    public final String oaid;
    public final Context context;

    public OaidAliasTask(PushAliasManager aliasManager, String oaid, Context context, int mode) {
        this.mode = mode;
        this.aliasManager = aliasManager;
        this.oaid = oaid;
        this.context = context;
    }

    @Override
    public final void run() {
        // TextUtils.isEmpty treats null and empty alike, so both take the fallback and nothing is
        // saved.
        if (TextUtils.isEmpty(oaid)) {
            switch (mode) {
                case 0:
                    BackgroundExecutor.execute(new TaskRunnable(15, aliasManager, context));
                    return;
                default:
                    LocalHistoryStore.getOaid(context);
                    return;
            }
        }
        // apply writes asynchronously, so the alias is bound without waiting for the write to
        // finish.
        context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                .putString("sp_oaid", oaid).apply();
        aliasManager.bindAlias(oaid);
    }
}
