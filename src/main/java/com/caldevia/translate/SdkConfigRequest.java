/*
 * Builds the parameters for an sdkConfig/obtain request. It adds an ap_req entry holding a JSON
 * object with a Base64 key, link token, process uid, device key, page id, fingerprint and cached
 * network info, then passes everything to the base class. If anything throws while this is
 * assembled, the exception is reported and ap_req is left out, but the request is still built.
 */
package com.caldevia.translate;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfigRequest extends BaseJsonRequest {

    @Override
    public final String buildParams(ActivityState activityState, HashMap<String, String> params, HashMap<String, String> extras) throws JSONException {
        String encodedKey, encodedKeyForLog;
        HashMap<String, String> apmParams = new HashMap<>();
        try {

            PreferenceStore preferenceStore = KeyProvider.provideKey();
            JSONObject requestJson = new JSONObject();
            Context context = null;
            if (activityState != null)
                context = activityState.context;
            // With no activity state, or no context in it, falls back to the application context
            // of the cached PreferenceStore's stored object.
            if (context == null)
                context = ((Context) PreferenceStore.getCacheInstance().store).getApplicationContext();

            String fingerprint = DeviceInfo.getFingerprint(context, activityState);

            String networkInfo = NetworkInfoCache.getCachedString(context, activityState);

            encodedKeyForLog = "";

            if (preferenceStore != null) {
                byte[] keyBytes = (byte[]) preferenceStore.store;
                // Flag 3 is NO_PADDING together with NO_WRAP, giving one line without "=" padding.
                encodedKey = Base64.encodeToString(keyBytes, 3);
            } else {
                encodedKey = "";
            }

            requestJson.put("ap_q", encodedKey);
            requestJson.put("ap_link_token", activityState != null ? activityState.linkToken : "");

            // This value is sent only if myUid throws.
            int uid = -200;
            try {
                uid = android.os.Process.myUid();
            } catch (Throwable throwable) {
                StringUtils2.logThrowable(throwable);
            }

            requestJson.put("u_pd", String.valueOf(uid));
            requestJson.put("u_lk", String.valueOf(DeviceInfo.encodeKey(DeviceInfo.getDeviceKey())));
            // Without an activity state, u_pi becomes "_" and ap_link_token becomes "".
            requestJson.put("u_pi", String.valueOf(activityState != null ? activityState.pageId : "_"));
            requestJson.put("u_fu", fingerprint);
            requestJson.put("u_oi", networkInfo);
            // Reached only when every put above succeeds; otherwise apmParams stays empty.
            apmParams.put("ap_req", requestJson.toString());

            StringBuilder builder = new StringBuilder();

            if (preferenceStore != null) {
                byte[] keyBytes = (byte[]) preferenceStore.store;
                encodedKeyForLog = Base64.encodeToString(keyBytes, 3);
            }
            // Reports the same encoded key and the fingerprint joined by "|".
            ErrorReporter.report(activityState, "biz", "ap_q", builder.append(encodedKeyForLog).append("|").append(fingerprint).toString());

        } catch (Exception exception) {
            ErrorReporter.reportException(activityState, "biz", "APMEx1", (Throwable) exception);
        }

        // 将 APM 参数合并到 extras 中并返回
        extras.putAll(apmParams);
        // extras is changed in place, so the caller's map also gains ap_req.
        StringUtils2.logInfo("mspl", "cf " + extras);

        return super.buildParams(activityState, params, extras);
    }

    @Override
    public final JSONObject buildJsonBody() throws JSONException {
        return buildBody("sdkConfig", "obtain");
    }

    @Override
    public final String getVersion() {
        return "5.0.0";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
