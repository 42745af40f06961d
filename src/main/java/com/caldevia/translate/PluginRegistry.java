/*
 * Static helpers over the shared AppLogInstance.instances list. They build per-app keys, look up
 * an instance by key, and send a payload to each instance a filter accepts.
 */
package com.caldevia.translate;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginRegistry {

    static {
        new Object() {};
    }

    @NonNull
    public static String buildScopedKey(@NonNull AppIdProvider provider, @NonNull String name) {
        // This is a reference comparison. Only the instance held in AppLogHolder.instance keeps
        // the bare name. Any other provider gets a key built from the name and "_" with its app id
        // appended.
        if ((AppLogHolder.instance == provider)) {
            return name;
        }
        return AdConfigKeys.startKey(name, "_").append(
                provider.getAppId()).toString();

    }

    @Nullable
    public static AppLogInstance findByName(@NonNull String name) {
        // A null or empty name returns null without scanning the list.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        AppLogInstance instance = null;
        CopyOnWriteArrayList<AppLogInstance> instances = AppLogInstance.instances;
        Iterator<AppLogInstance> iterator = instances.iterator();
        // Returns the first instance whose key equals name, or null if none matches.
        while (iterator.hasNext()) {
            AppLogInstance logInstance = iterator.next();
            if (name.equals(logInstance.key)) {
                instance = logInstance;
                break;
            }
        }
        return instance;
    }

    public static void broadcastTo(@NonNull EventPayload payload,
                                   @NonNull EventFilter filter) {
        CopyOnWriteArrayList<AppLogInstance> list = AppLogInstance.instances;

        // A CopyOnWriteArrayList iterator walks a snapshot, so instances added or removed during
        // dispatch do not affect this loop.
        Iterator<AppLogInstance> i = list.iterator();
        while (i.hasNext()) {
            AppLogInstance instance = i.next();
            if (filter.accepts(instance)) {
                // clone is called once for each accepted instance, so no two instances receive the
                // same payload object.
                instance.dispatch(payload.clone());
            }
        }
    }
}
