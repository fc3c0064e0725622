/*
 * Reads the "channelflag" string extra from an Intent or a Bundle.
 */
package com.melsarix.social.util;

import android.content.Intent;
import android.os.Bundle;

public class ChannelFlagReader {
    public static String getChannelFlag(Intent intent) {
        // A null container or a missing key both give null.
        if (intent != null) {
            return intent.getStringExtra("channelflag");
        }
        return null;
    }

    public static String getChannelFlag(Bundle bundle) {
        if (bundle != null) {
            return bundle.getString("channelflag");
        }
        return null;
    }
}
