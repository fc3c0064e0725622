package com.melsarix.library.las;

/**
 * Keeps the build facts the app registers once on the main thread at start-up.
 */
public class LasSdk {

    private static LasConfig config;

    public static void init(LasConfig lasConfig) {
        config = lasConfig;
    }
}
