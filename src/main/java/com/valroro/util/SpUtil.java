/*
 * Writes a string into the private "config" preferences file. apply updates memory at once and
 * saves to disk in the background.
 */
package com.valroro.util;

import android.content.Context;

/**
 * SharedPreferences 存储
 */
public class SpUtil {

    private static final String NAME = "config";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
