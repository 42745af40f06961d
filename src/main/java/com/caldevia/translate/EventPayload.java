/*
 * Holds one tracked event's name and its JSON parameters. clone gives a copy whose parameter
 * object is rebuilt from its JSON text, so an edit to one copy's params never reaches the other.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * One tracked event: its name and parameters.
 */
public class EventPayload implements Cloneable {
    public final String name;
    public JSONObject params;

    public EventPayload(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    /**
     * A copy with its own parameter object.
     */
    @NonNull
    @Override
    public EventPayload clone() {
        try {
            EventPayload copy = (EventPayload) super.clone();
            // Parsing the text again also makes new nested objects; a null params stays null.
            copy.params = params == null ? null : new JSONObject(params.toString());
            return copy;
        } catch (Exception e) {
            // A failed parse becomes an unchecked exception, so callers of clone need no catch.
            throw new IllegalStateException(e);
        }
    }
}
