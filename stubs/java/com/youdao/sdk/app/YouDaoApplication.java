// Stand-in for the Youdao SDK's initialisation: keeps the context and the app key and secret it is given.
package com.youdao.sdk.app;

import android.content.Context;

public final class YouDaoApplication {
    private static Context applicationContext;
    private static String appKey;
    private static String appSecret;

    private YouDaoApplication() {
    }

    public static void init(Context context, String key, String secret) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
        appSecret = secret;
    }
}
