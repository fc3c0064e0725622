/*
 * Reads one query parameter from a URI string. It returns null for empty input, for a missing key,
 * or for a URI that can't provide query parameters.
 */
package com.melsarix.social.util;

import android.net.Uri;
import android.text.TextUtils;

public final class UriUtils {

    public static String getQueryParameter2(String uriString, String key) {
        if (TextUtils.isEmpty(uriString) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(uriString);
            // getQueryParameter throws UnsupportedOperationException for opaque URIs such as
            // mailto: ones. That exception and NullPointerException are caught, and the stack
            // trace is printed only in debug builds.
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException | NullPointerException e) {
            if (DebugLog.isDebug()) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
