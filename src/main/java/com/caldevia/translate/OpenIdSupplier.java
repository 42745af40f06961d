/*
 * Returns an open device identifier from an external identifier service, or null when that
 * service's package is missing. The first call on each instance checks the package's version code
 * and records support in static ScreenMetrics flags, which later calls reuse. When the package is
 * supported, the method binds the service through the shared OpenIdClient, waits for the
 * connection and asks the client for the identifier. A timeout or a remote failure gives an empty
 * string. Callers must stay off the main thread.
 */
package com.caldevia.translate;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

public final class OpenIdSupplier implements IdentifierSource {
    public boolean initialized = false;

    @Override
    public final String getOaid(Context context) {
        if (!initialized) {
            final Context applicationContext = context.getApplicationContext();
            boolean supported;

            try {
                // A missing package throws NameNotFoundException, which is caught below as
                // unsupported; an installed version code of 1 or more counts as supported.
                final PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                // getLongVersionCode exists only from API 28, so older releases read the
                // deprecated int versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    supported = packageInfo != null && packageInfo.getLongVersionCode() >= 1;
                } else {
                    supported = packageInfo != null && packageInfo.versionCode >= 1;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                supported = false;
            }
            ScreenMetrics.openIdSupported = supported;
            ScreenMetrics.openIdInitialized = true;
            initialized = true;
        }
        if (!ScreenMetrics.openIdInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        if (!ScreenMetrics.openIdSupported) {
            return null;
        }

        if (!ScreenMetrics.openIdInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        final OpenIdClient client;
        client = OpenIdClient.Holder.INSTANCE;
        final Context appContext = context.getApplicationContext();
        // Locking the shared client makes callers take turns, so only one bind-and-wait runs at a
        // time.
        synchronized (client) {
            String openId;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (client.openIdService == null) {
                final Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // wait up to three seconds for the service connection
                if (appContext.bindService(intent, client.connection, 1)) {
                    synchronized (client.lock) {
                        try {
                            client.lock.wait(3000L);
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // If there is still no service after the wait, or the bind failed, the result is
                // an empty string rather than the null used for an unsupported device.
                if (client.openIdService == null) {
                    return "";
                }
            }
            try {
                openId = client.getOpenId(appContext);
                return openId;
            } catch (RemoteException e3) {
                e3.printStackTrace();
                return "";
            }
        }
    }
}
