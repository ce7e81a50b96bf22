/*
 * Static wrappers over the Umeng SDK for update checks, custom events and per-activity session
 * timing.
 */
package com.belbelor.fitzero.global;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengHelper {
    public static void checkUpdate(Context context) {
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.update(context);
    }

    public static void onEvent(String event, String category) {
        Map<String, String> map = new HashMap<>();
        map.put("category", category);
        // The category is sent as a "category" attribute. Using the app context lets callers
        // without a context, such as VideoPlayerActivity.start, log events.
        MobclickAgent.onEvent(FitTvApp.getAppContext(), event, map);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
