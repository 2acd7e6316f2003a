package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored-settings helper that the screens call: values kept as strings in the app's
 * SharedPreferences.
 */
public class SPUtils {

    /** The value stored under key, or def when none is. */
    public static Object get(Context context, String key, Object def) {
        // Returns whatever type is stored, but values written through put always come back as
        // strings.
        Object value = prefs(context).getAll().get(key);
        return value == null ? def : value;
    }

    /** Stores value under key; null removes it. */
    public static void put(Context context, String key, Object value) {
        // put keeps only value.toString(), so storing 5 and then calling get returns "5", not an
        // Integer.
        prefs(context).edit().putString(key, value == null ? null : value.toString()).apply();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
