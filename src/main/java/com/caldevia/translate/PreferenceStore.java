/*
 * Multipurpose holder whose single untyped store field is read as a different type by each group
 * of methods. The expiring-value methods treat it as a SharedPreferences, the KeyframeSource
 * methods as a keyframe List, applyTransforms as a List of TrimPathContent, getContextString as a
 * Context, and the event hook as a tracker object. Each constructor decides what store holds. A
 * method expecting another type throws ClassCastException, except readCachedValue, which swallows
 * errors and returns null. Two lazily created shared instances come from the int constructor.
 */
package com.caldevia.translate;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;

import androidx.databinding.ObservableField;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

public class PreferenceStore implements KeyframeSource {
    public static PreferenceStore cacheInstance;
    public static PreferenceStore defaultInstance;
    public Object store;

    public PreferenceStore(Object obj) {
        this.store = obj;
    }

    /**
     * Argument 3 makes the int constructor return without setting store, so this instance's store
     * is null. readCachedValue then returns null, and the put methods return without writing.
     */
    public static PreferenceStore getCacheInstance() {
        if (cacheInstance == null) {
            cacheInstance = new PreferenceStore(3);
        }
        return cacheInstance;
    }

    /**
     * The synchronized method and the inner block both lock PreferenceStore.class, so the block
     * re-enters the same monitor. Argument 0 gives an ObservableField store.
     */
    public static synchronized PreferenceStore getDefaultInstance() {
        PreferenceStore preferenceStore;
        synchronized (PreferenceStore.class) {
            if (defaultInstance == null) {
                defaultInstance = new PreferenceStore(0);
            }
            preferenceStore = defaultInstance;
        }
        return preferenceStore;
    }

    /**
     * Any failure is logged with the LifeHook tag through fields of the object held in store.
     */
    public void applyEventSaveHook(EventPayload event) {
        try {
            JSONObject jSONObject = event.params;
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            if (jSONObject.length() > 0) {
                event.params = jSONObject;
            }
        } catch (Throwable th) {
            ((com.bytedance.bdtracker.a_2) this.store).c_3.r.l(4, Collections.singletonList("LifeHook"), "Do beforeEventSave failed", th);
        }
    }

    /**
     * Walks the list from last to first and trims the path once per non-null, non-hidden entry.
     * Start and end are divided by 100 and offset by 360; for example, start 25, end 75, offset 90
     * pass 0.25, 0.75 and 0.25.
     */
    public void applyTransforms(Path path) {
        List list = (List) this.store;
        for (int size = list.size() - 1; size >= 0; size--) {
            TrimPathContent trimPathContent = (TrimPathContent) ((List) this.store).get(size);
            if (trimPathContent != null && !trimPathContent.hidden) {
                PathMeasureUtils.trimPath(path, trimPathContent.start.getFloatValue() / 100.0f, trimPathContent.end.getFloatValue() / 100.0f, trimPathContent.offset.getFloatValue() / 360.0f);
            }
        }
    }

    public String getContextString() {
        return NetworkInfoCache.fetchString((Context) this.store, null);
    }

    /**
     * Starts with an empty ArrayList, for the list-based methods.
     */
    public PreferenceStore() {
        this.store = new ArrayList();
    }

    public PreferenceStore(Application application, String str) {
        this.store = PrefsLoader.load(application, str);
    }

    /**
     * Values are stored as JSON with data and expire_ts fields. A value is returned only if
     * expire_ts is -1 or a future time in epoch milliseconds. An expired, zero or missing
     * expire_ts removes the key and yields null, and malformed JSON or any other error also yields
     * null.
     */
    public String readCachedValue(String str) {
        String optString = null;
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.store;
            if (sharedPreferences != null) {
                String string = sharedPreferences.getString(str, null);
                if (string != null) {
                    JSONObject jSONObject = new JSONObject(string);
                    long optLong = jSONObject.optLong("expire_ts");
                    // -1 means the value never expires; otherwise it is valid until the stored time.
                    if (optLong == -1 || (optLong > 0 && System.currentTimeMillis() < optLong)) {
                        optString = jSONObject.optString("data");
                    } else {
                        SharedPreferences sharedPreferences2 = (SharedPreferences) this.store;
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                            if (editor != null) {
                                SharedPreferences.Editor remove = editor.remove(str);
                                if (remove != null) {
                                    remove.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return optString;
    }

    public void putJsonWithExpiry(String str, com.bytedance.bdtracker.o oVar, long j) {
        try {
            JSONObject json = oVar.a();
            // A ttl of -1 is kept as -1, meaning the value never expires; any other ttl is added
            // to the current time in milliseconds.
            json.put("expire_ts", j != -1 ? System.currentTimeMillis() + j : -1L);
            String jSONObject = json.toString();
            SharedPreferences sharedPreferences = (SharedPreferences) this.store;
            if (sharedPreferences == null) {
                return;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit == null) {
                return;
            }
            SharedPreferences.Editor putString = edit.putString(str, jSONObject);
            if (putString == null) {
                return;
            }
            putString.apply();
        } catch (Throwable th) {
            // Any failure, including a JSONException from put, is rethrown unchecked with its
            // original type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Counterpart of readCachedValue: the string is wrapped under data, so it can be read back
     * with the same key. For example, ttl 60000 makes it expire one minute after writing.
     */
    public void putStringWithExpiry(String str, String str2, long j) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("data", str2);
            jSONObject.put("expire_ts", j != -1 ? System.currentTimeMillis() + j : -1L);
            String jSONObject2 = jSONObject.toString();
            SharedPreferences sharedPreferences = (SharedPreferences) this.store;
            if (sharedPreferences == null) {
                return;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit == null) {
                return;
            }
            SharedPreferences.Editor putString = edit.putString(str, jSONObject2);
            if (putString == null) {
                return;
            }
            putString.apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // A static first keyframe yields a constant animation from its start value; otherwise the
        // whole list is animated. An empty list throws IndexOutOfBoundsException here.
        if (((Keyframe) ((List) this.store).get(0)).isStatic()) {
            return new StaticKeyframeAnimation(new AnimationValueCallback(((Keyframe) ((List) this.store).get(0)).startValue), null);
        }
        return new KeyframeListAnimation((List) this.store);
    }

    @Override
    public List getKeyframes() {
        return (List) this.store;
    }

    @Override
    public boolean isStatic() {
        return ((List) this.store).size() == 1 && ((Keyframe) ((List) this.store).get(0)).isStatic();
    }

    /**
     * Argument 1 gives an ArrayList, 4 a Stack, and 3 leaves store null; any other value gives an
     * ObservableField.
     */
    public PreferenceStore(int i) {
        if (i != 1) {
            if (i != 3) {
                if (i != 4) {
                    this.store = new ObservableField();
                    return;
                } else {
                    this.store = new Stack();
                    return;
                }
            }
            return;
        }
        this.store = new ArrayList();
    }
}
