/*
 * Reads and writes string values in named private SharedPreferences files, obtained through
 * FitTvApp's static context.
 */
package com.belbelor.fitzero.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbelor.fitzero.global.FitTvApp;

public class PreferenceUtils {
    public static SharedPreferences getPreferences(String name) {
        return FitTvApp.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String preferencesName, String key) {
        // Returns null when the key is missing.
        return getStringOrDefault(preferencesName, key, null);
    }

    public static String getStringOrDefault(String preferencesName, String key, String defaultValue) {
        return getPreferences(preferencesName).getString(key, defaultValue);
    }

    public static void putString(String preferencesName, String key, String value) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // following getString sees the new value.
        getPreferences(preferencesName).edit().putString(key, value).apply();
    }
}
