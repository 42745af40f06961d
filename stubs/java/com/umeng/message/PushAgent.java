// Stand-in for Umeng push's agent: registers locally; enable/disable and the alias are kept in the app's preferences.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

import java.util.UUID;

public final class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences preferences;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Only a flag in the app's preferences is set here and success is reported at once; Umeng's
     * own SDK turns push delivery on or off through its servers.
     */
    public void enable(UPushSettingCallback callback) {
        preferences.edit().putBoolean("enabled", true).apply();
        callback.onSuccess();
    }

    public void disable(UPushSettingCallback callback) {
        preferences.edit().putBoolean("enabled", false).apply();
        callback.onSuccess();
    }

    /** Gives this device a token (kept across starts) and reports it. */
    public void register(UPushRegisterCallback callback) {
        // The token is a random value made on the device and kept under "device_token" in the
        // "umeng_push" preferences, so it stays the same across starts; Umeng's own SDK gets the
        // device token from its push servers.
        String token = preferences.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    /**
     * The alias is only stored under "alias_" plus the type and reported as set; Umeng's own SDK
     * binds it at its servers.
     */
    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        preferences.edit().putString("alias_" + type, alias).apply();
        callback.onMessage(true, alias);
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** The handler that a tap on a push notification goes to. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system screen with this app's notification settings. */
    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
