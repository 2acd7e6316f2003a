package com.just.agentweb;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for AgentWeb's settings: the folders its web cache lives in.
 */
public class AgentWebConfig {
    public static final String CACHE_FOLDER = "agentweb-cache";

    public static String getCachePath(Context context) {
        return new File(context.getCacheDir(), CACHE_FOLDER).getAbsolutePath();
    }

    public static String getExternalCachePath(Context context) {
        return new File(context.getExternalCacheDir(), CACHE_FOLDER).getAbsolutePath();
    }
}
