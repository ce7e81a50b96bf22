/*
 * Lazily builds one OkHttp client with a 30-second connect timeout and returns that same client on
 * every later call.
 */
package com.belbelor.fitzero.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).build();
        }
        return client;
    }
}
