package com.caldevia.translate;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment request written as JSON: the body from buildJsonBody, the params, the extras and the
 * version.
 */
public abstract class BaseJsonRequest {

    public abstract JSONObject buildJsonBody() throws JSONException;

    public String buildParams(ActivityState activityState, HashMap<String, String> params, HashMap<String, String> extras) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("body", buildJsonBody());
        request.put("params", new JSONObject(params));
        request.put("extras", new JSONObject(extras));
        request.put("version", getVersion());
        return request.toString();
    }

    /**
     * The body naming what is asked for: {"type": type, "method": method}.
     */
    public final JSONObject buildBody(String type, String method) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("method", method);
        return body;
    }

    public String getVersion() {
        return "1.0.0";
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isCacheable() {
        return true;
    }
}
