/*
 * init stores the application context and config, takes the store name as the key that getAppId
 * returns, and adds the instance to the shared list only once. Events from activate or onEventV3
 * are wrapped in an EventPayload and passed synchronously, in registration order, to every
 * listener. Before init, or while trackEnabled or reportEnabled is false, events are dropped, not
 * queued.
 */
package com.caldevia.translate;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One event tracker. Events stay on the device: they go to this instance's listeners, and only
 * after init, with tracking and reporting both on.
 */
public final class AppLogInstance implements AppIdProvider {
    // Every initialized instance.
    public static final CopyOnWriteArrayList<AppLogInstance> instances = new CopyOnWriteArrayList<>();

    @Nullable
    public String key;
    public boolean reportEnabled;
    public StringUtils2 stringUtils;
    @Nullable
    public Context context;
    @Nullable
    public AppLogConfig config;
    public final CopyOnWriteArrayList<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public void init(Context context, AppLogConfig config) {
        // Keeps the application context, so an activity passed in is not held.
        this.context = context.getApplicationContext();
        this.config = config;
        this.key = config.storeName;
        instances.addIfAbsent(this);
    }

    /**
     * Records that the app was activated through the given source.
     */
    public void activate(int type, String source) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("source", source);
        } catch (JSONException e) {
            // A failed put is only logged; the event still goes out with whatever fields were set.
            StringUtils2.logThrowable(e);
        }
        onEventV3("activate", params);
    }

    public void onEventV3(String name, @Nullable JSONObject params) {
        if (config == null || !config.trackEnabled || !reportEnabled) {
            return;
        }
        dispatch(new EventPayload(name, params));
    }

    public void dispatch(EventPayload payload) {
        // Copy-on-write list: iteration needs no lock, and listeners added during dispatch miss
        // the current event.
        for (EventListener listener : eventListeners) {
            listener.onEvent(payload);
        }
    }

    @Override
    public String getAppId() {
        return key;
    }
}
