package app.net.json;

import java.util.Map;

import g.e.a.g.c_2;

/**
 * A server answer read as JSON.
 */
public class JsonData extends c_2 {

    public JsonData(String jsonStr) {
        super(jsonStr);
    }

    public JsonData(Map<String, Object> map) {
        super(map);
    }

    public int readInt(String key) {
        return a(key);
    }

    public String readString(String key) {
        return c(key);
    }

    public JsonData readJson(String key) {
        return new JsonData(b(key));
    }
}
