/*
 * Stand-in for Umeng's update SDK (com.umeng.update.UmengUpdateAgent), which no registry here
 * serves. It asks no server: it logs the check and never finds an update.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent";

    public static void setDefault() {
        Log.i(TAG, "default update settings");
    }

    public static void update(Context context) {
        Log.i(TAG, "update check for " + context.getPackageName());
    }
}
