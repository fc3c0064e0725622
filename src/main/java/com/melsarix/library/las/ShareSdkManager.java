package com.melsarix.library.las;

/**
 * Holds the share configuration that the app registers at start-up.
 */
public class ShareSdkManager {

    private static ShareSdkConfig config;

    public static void init(ShareSdkConfig shareSdkConfig) {
        config = shareSdkConfig;
    }

    static ShareSdkConfig getConfig() {
        return config;
    }
}
