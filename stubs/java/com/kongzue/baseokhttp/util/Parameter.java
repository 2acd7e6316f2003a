package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;

/**
 * Stand-in for the HTTP library's request parameters: names and values, in the order put.
 */
public class Parameter extends LinkedHashMap<String, String> {
}
