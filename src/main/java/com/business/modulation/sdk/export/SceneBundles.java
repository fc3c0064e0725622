/*
 * Converts a PageConfig to and from an Android Bundle using seven fixed "extra_key_*" keys, so
 * page settings can travel as fragment state. Each getter reads one key and falls back to a
 * default when the bundle is null or lacks that key. fromBundle is built from those getters, and
 * toBundle writes the same seven keys, so a round trip keeps every field.
 */
package com.business.modulation.sdk.export;

import android.os.Bundle;

import com.business.modulation.sdk.config.PageConfig;

public class SceneBundles {
    public static int getScene(Bundle b) {
        // A null bundle or an absent key gives 0; getSubscene and getAction follow the same rule.
        int result = 0;
        if (b != null && b.containsKey("extra_key_scene")) {
            result = b.getInt("extra_key_scene");
        }
        return result;
    }

    public static int getSubscene(Bundle b) {
        int result = 0;
        if (b != null && b.containsKey("extra_key_subscene")) {
            result = b.getInt("extra_key_subscene");
        }
        return result;
    }

    public static int getAction(Bundle b) {
        int result = 0;
        if (b != null && b.containsKey("extra_key_action")) {
            result = b.getInt("extra_key_action");
        }
        return result;
    }

    public static String getChannel(Bundle b) {
        // Null is the fallback for a missing string, and a null field written by toBundle also
        // reads back as null.
        String result = null;
        if (b != null && b.containsKey("extra_key_channel")) {
            result = b.getString("extra_key_channel");
        }
        return result;
    }

    public static String getQuery(Bundle b) {
        String result = null;
        if (b != null && b.containsKey("extra_key_query")) {
            result = b.getString("extra_key_query");
        }
        return result;
    }

    public static String getUrl(Bundle b) {
        String result = null;
        if (b != null && b.containsKey("extra_key_url")) {
            result = b.getString("extra_key_url");
        }
        return result;
    }

    public static boolean isFromCache(Bundle b) {
        // A missing flag reads as false.
        boolean result = false;
        if (b != null && b.containsKey("extra_key_fromcache")) {
            result = b.getBoolean("extra_key_fromcache");
        }
        return result;
    }

    public static Bundle toBundle(PageConfig config) {
        if (config == null) {
            // A null config yields a null bundle, so a fragment given this result holds no bundle
            // to start its view from.
            return null;
        } else {
            // Every key is written, even for null strings, so containsKey is true for all seven
            // after a round trip.
            Bundle bundle = new Bundle();
            bundle.putInt("extra_key_scene", config.scene);
            bundle.putInt("extra_key_subscene", config.subScene);
            bundle.putInt("extra_key_action", config.action);
            bundle.putString("extra_key_channel", config.channel);
            bundle.putString("extra_key_query", config.query);
            bundle.putString("extra_key_url", config.url);
            bundle.putBoolean("extra_key_fromcache", config.fromCache);
            return bundle;
        }
    }

    public static PageConfig fromBundle(Bundle b) {
        if (b == null) {
            return null;
        } else {
            // Example: a bundle holding only extra_key_scene = 3 gives scene 3, subScene 0, action
            // 0, null channel, query and url, and fromCache false.
            PageConfig config = new PageConfig();
            config.scene = getScene(b);
            config.subScene = getSubscene(b);
            config.action = getAction(b);
            config.channel = getChannel(b);
            config.query = getQuery(b);
            config.url = getUrl(b);
            config.fromCache = isFromCache(b);
            return config;
        }
    }
}
