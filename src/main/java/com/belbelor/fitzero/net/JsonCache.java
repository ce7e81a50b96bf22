/*
 * Stores objects as Gson JSON strings in the "cache_preferences" shared preferences, under a key
 * the caller chooses.
 */
package com.belbelor.fitzero.net;

import com.belbelor.fitzero.util.GsonProvider;
import com.belbelor.fitzero.util.PreferenceUtils;

import java.lang.reflect.Type;

public class JsonCache {
    public static <T> T getCachedObject(String key, Type type) {
        // A missing key yields a null string, for which Gson returns null. The Type parameter
        // allows generic types such as lists.
        return GsonProvider.getGson().fromJson(getCachedJson(key), type);
    }

    public static String getCachedJson(String key) {
        return PreferenceUtils.getString("cache_preferences", key);
    }

    public static void putCachedObject(String key, Object value) {
        PreferenceUtils.putString("cache_preferences", key, GsonProvider.getGson().toJson(value));
    }
}
