// Stand-in for Walle's channel reader (not served on Maven Central): no APK here carries a channel block, so the
// reader answers with the default channel that the caller passes, as the library does when it finds no channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
