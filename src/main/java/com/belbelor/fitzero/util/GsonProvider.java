/*
 * Lazily creates one default Gson, shared by the Retrofit converter and JsonCache.
 */
package com.belbelor.fitzero.util;

import com.google.gson.Gson;

public class GsonProvider {
    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
