package com.belbelor.fitzero.util;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

public class UriUtils {
    public static Uri parseUri(String uriStr) {
        return Uri.parse(uriStr);
    }

    public static boolean isSupportedUri(Uri uri) {
        // Accepts the Uri when any one of the five UriUtil checks passes.
        return UriUtil.a(uri) || UriUtil.b(uri) || UriUtil.e(uri) || UriUtil.c(uri) || UriUtil.d(uri);
    }
}
