/*
 * Reads a JSON server answer through the library's JsonMap getters; readJson wraps the object
 * under a key in a new JsonData, so reads chain, as in readJson("data").readString(key).
 */
package app.net.json;

import java.util.Map;

import com.kongzue.baseokhttp.util.JsonMap;

/**
 * A server answer read as JSON.
 */
public class JsonData extends JsonMap {

    public JsonData(String jsonStr) {
        super(jsonStr);
    }

    public JsonData(Map<String, Object> map) {
        super(map);
    }

    public int readInt(String key) {
        return getInt(key);
    }

    public String readString(String key) {
        return getString(key);
    }

    public JsonData readJson(String key) {
        return new JsonData(getJsonMap(key));
    }
}
