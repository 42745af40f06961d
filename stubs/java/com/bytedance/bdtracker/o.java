// Stands in for an obfuscated AppLog internal: a record that can be written as JSON (a).
package com.bytedance.bdtracker;

import org.json.JSONObject;

public abstract class o {
    public abstract JSONObject a() throws Exception;
}
