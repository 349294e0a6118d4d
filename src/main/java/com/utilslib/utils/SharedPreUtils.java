/*
 * Static access to one private preferences file named config; init must run first, as App.onCreate
 * does, or calls fail on a null sp. Writes use apply and are visible to reads at once; missing
 * keys read as false or 0.
 */
package com.utilslib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return sp.getLong(key, 0);
    }
}
