/*
 * Tells whether the device currently has a usable network connection, using the system
 * ConnectivityManager.
 */
package com.belbelor.fitzero.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belbelor.fitzero.global.FitTvApp;

public class NetworkUtils {
    public static ConnectivityManager getConnectivityManager() {
        // This relies on FitTvApp.onCreate having set the app context.
        return (ConnectivityManager) FitTvApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        // With no active network, NetworkInfo is null, so both no connection and an unavailable
        // network report false.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        return true;
    }
}
