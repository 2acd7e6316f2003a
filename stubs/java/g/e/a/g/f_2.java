package g.e.a.g;

import java.util.LinkedHashMap;

/**
 * Stand-in for the HTTP library's request parameters: names and values, in the order put.
 */
public class f_2 extends LinkedHashMap<String, String> {
}
