package com.belbelor.fitzero.util;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

/**
 * Parses URI strings and tells whether a URI uses a kind that Fresco's UriUtil recognizes.
 */
public class UriUtils {
    public static Uri parseUri(String uriStr) {
        return Uri.parse(uriStr);
    }

    public static boolean isSupportedUri(Uri uri) {
        // Network, local file, resource, content and asset URIs pass, and anything else returns
        // false.
        return UriUtil.isNetworkUri(uri) || UriUtil.isLocalFileUri(uri) || UriUtil.isLocalResourceUri(uri) || UriUtil.isLocalContentUri(uri) || UriUtil.isLocalAssetUri(uri);
    }
}
