/*
 * Process-wide singleton map from a string key to a weak reference, so cached objects can still be
 * garbage collected. cache ignores an empty key or a null value, and it replaces any earlier entry
 * under the same key. clear drops every entry.
 */
package com.melsarix.social.project.flow;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 放入弱引用的缓存。
 *
 */
public class WeakCache {

    private static WeakCache instance;

    private Map<String, WeakReference<Cacheable>> entries;

    private WeakCache() {
        entries = new HashMap<>();
    }


    public static WeakCache getInstance() {
        if (instance == null) {
            synchronized (WeakCache.class) {
                if (instance == null) {
                    instance = new WeakCache();
                }
            }
        }
        return instance;
    }

    public interface Cacheable {

    }


    public void cache(String cacheKey, Cacheable cacheable) {
        if (!TextUtils.isEmpty(cacheKey) && cacheable != null) {
            entries.put(cacheKey, new WeakReference<>(cacheable));
        }
    }

    public void clear() {
        if (entries != null) {
            entries.clear();
        }
    }

}
