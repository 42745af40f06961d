/*
 * Statistics record of type data_statistics named api_calls, carrying an API name and time; its
 * JSON form is built by StringUtils2.buildJson from this object.
 */
package com.caldevia.translate;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiCallStatistics implements JsonSerializable {
    public String apiName;
    public long apiTime;

    @Override
    public final String getName() {
        return "api_calls";
    }

    @Override
    public final Object getData() {
        return 1;
    }

    @Override
    public final void readFromJson(JSONObject json) throws JSONException {
        json.put("api_name", this.apiName);
        json.put("api_time", this.apiTime);
    }

    @Override
    public final JSONObject toJson() {
        return StringUtils2.buildJson(this);
    }

    @Override
    public final String getType() {
        return "data_statistics";
    }
}
