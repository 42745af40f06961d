package com.caldevia.translate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface used to read and write from {@link JSONObject}.
 */

public interface JsonSerializable {
    /**
     * Implementations supply these accessors as well as toJson and readFromJson. readFromJson
     * returns nothing, so it fills the receiving instance itself.
     */
    String getType();

    String getName();

    Object getData();

    /**
     * Writes an instance to a {@link JSONObject}
     *
     * @return the JSON representation of this object
     */
    JSONObject toJson();

    /**
     * Converts a JSON representation of an instance to a property of this instance
     *
     * @param json the JSON object retrieved from the storage
     * @throws org.json.JSONException with structural inconsistencies.
     */
    void readFromJson(JSONObject json) throws JSONException;
}
