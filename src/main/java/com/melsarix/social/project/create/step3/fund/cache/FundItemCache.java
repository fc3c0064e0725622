/*
 * Keeps one process-wide map from string keys to FundItem objects, reached through getInstance.
 * get, put and remove all ignore a null key, so get returns null both for a null key and for a key
 * never stored.
 */
package com.melsarix.social.project.create.step3.fund.cache;

import java.util.HashMap;
import java.util.Map;

public class FundItemCache {

    private static FundItemCache instance;

    private Map<String, FundItem> items = new HashMap<>();

    private FundItemCache() {
    }

    public static FundItemCache getInstance() {
        // The lock is taken only while instance is still null, and the second check inside it
        // keeps two threads from each building a cache.
        if (instance == null) {
            synchronized (FundItemCache.class) {
                if (instance == null) {
                    instance = new FundItemCache();
                }
            }
        }
        return instance;
    }

    public FundItem get(String key) {
        if (key != null) {
            return items.get(key);
        }
        return null;
    }

    public void put(String key, FundItem item) {
        if (key != null) {
            items.put(key, item);
        }
    }

    public void remove(String key) {
        if (key != null && items.containsKey(key)) {
            items.remove(key);
        }
    }

}
