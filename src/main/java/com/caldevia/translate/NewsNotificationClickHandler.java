/*
 * When a push notification is tapped, opens XuanzNewsActivity with intent_expand set to true
 * instead of the default app launch.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;

public final class NewsNotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public final void launchApp(Context context, UMessage message) {
        Intent intent = new Intent(context, XuanzNewsActivity.class);
        intent.putExtra("intent_expand", true);
        // NEW_TASK is required because the given context may not be an activity, and starting an
        // activity from a non-activity context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
