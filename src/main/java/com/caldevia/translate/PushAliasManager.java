/*
 * Binds an alias to the Umeng push agent under alias type "tk", then queues a UiActionRunnable of
 * type 10 carrying this manager and the same alias on the background executor.
 */
package com.caldevia.translate;

import com.umeng.message.PushAgent;
import com.caldevia.translate.app.XuanzApp;

public final class PushAliasManager {

    public final void bindAlias(String alias) {
        PushAgent.getInstance(XuanzApp.context)
                .setAlias(alias, "tk", new PushTagCallback(3));

        BackgroundExecutor.runOnBackground(
                new UiActionRunnable(
                        10,
                        this,
                        alias
                )
        );
    }

    public static final class InstanceHolder {
        /**
         * Created the first time InstanceHolder is loaded, which is the class-holder singleton
         * idiom.
         */
        public static final PushAliasManager INSTANCE = new PushAliasManager();
    }
}
