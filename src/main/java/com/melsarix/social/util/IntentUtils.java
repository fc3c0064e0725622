package com.melsarix.social.util;

import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {
    /**
     * Reads the "channelflag" extra; a null intent or bundle gives null.
     */
    public static String getChannelFlag(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra("channelflag");
        }
        return null;
    }

    public static String getChannelFlag(Bundle extras) {
        if (extras != null) {
            return extras.getString("channelflag");
        }
        return null;
    }
}
