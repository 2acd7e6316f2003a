package com.kongzue.baseokhttp.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP library's JSON map: a JSON object read into a map, nested objects as maps,
 * JSON null as null. Text that is not a JSON object gives an empty map.
 */
public class JsonMap extends LinkedHashMap<String, Object> {

    public JsonMap(String json) {
        try {
            read(this, new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            // not a JSON object: nothing to read
        }
    }

    public JsonMap(Map<String, Object> map) {
        super(map);
    }

    private static void read(Map<String, Object> into, JSONObject object) throws JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                JsonMap nested = new JsonMap(new LinkedHashMap<String, Object>());
                read(nested, (JSONObject) value);
                value = nested;
            } else if (value == JSONObject.NULL) {
                value = null;
            }
            into.put(key, value);
        }
    }

    /** The int under key; 0 when it is missing or not a number. */
    public int getInt(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The object under key; an empty map when there is none. */
    public JsonMap getJsonMap(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap(new LinkedHashMap<String, Object>());
    }

    /** The text under key; "" when it is missing. */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
