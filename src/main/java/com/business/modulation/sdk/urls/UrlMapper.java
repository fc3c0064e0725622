/*
 * Three static lookup tables map a KeyFormatter key to an API URL, and the getters return the URL
 * for a key, or null when the key is empty or unmapped. The tables are filled once in the static
 * initializer, where ApiHost.getBaseUrl picks the host, so changing the test environment flag
 * after this class loads does not change the stored URLs.
 */
package com.business.modulation.sdk.urls;

import android.text.TextUtils;

import com.business.modulation.sdk.scene.KeyFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * 模组URL映射
 */

public class UrlMapper {

    private static final Map<String, String> primaryUrls = new HashMap<>();
    private static final Map<String, String> secondaryUrls = new HashMap<>();
    /**
     * The fallback table has one key the other two lack, formatKey(1001, 1, null), so a lookup
     * there can succeed where the primary and secondary getters return null.
     */
    private static final Map<String, String> fallbackUrls = new HashMap<>();

    static {
        primaryUrls.put(KeyFormatter.formatKey(1001, 2, null), ApiHost.getBaseUrl() + "/v1/home/index");
        primaryUrls.put(KeyFormatter.formatKey(2000, 1, null), ApiHost.getBaseUrl() + "/v1/health/articleList");
        primaryUrls.put(KeyFormatter.formatKey(2000, 2, null), ApiHost.getBaseUrl() + "/v1/health/articleColl");

        secondaryUrls.put(KeyFormatter.formatKey(1001, 2, null), ApiHost.getBaseUrl() + "/v1/home/index");
        secondaryUrls.put(KeyFormatter.formatKey(2000, 1, null), ApiHost.getBaseUrl() + "/v1/health/articleList");
        secondaryUrls.put(KeyFormatter.formatKey(2000, 2, null), ApiHost.getBaseUrl() + "/v1/health/articleColl");

        fallbackUrls.put(KeyFormatter.formatKey(1001, 1, null), ApiHost.getBaseUrl() + "/v1/health/articleList");
        fallbackUrls.put(KeyFormatter.formatKey(1001, 2, null), ApiHost.getBaseUrl() + "/v1/home/index");
        fallbackUrls.put(KeyFormatter.formatKey(2000, 1, null), ApiHost.getBaseUrl() + "/v1/health/articleList");
        fallbackUrls.put(KeyFormatter.formatKey(2000, 2, null), ApiHost.getBaseUrl() + "/v1/health/articleColl");
    }

    /**
     * Lookup is exact string equality, so callers must build the key with KeyFormatter.formatKey
     * using the same arguments as the put calls above.
     */
    public static String getPrimaryUrl(String key) {
        if (!TextUtils.isEmpty(key)) {
            return primaryUrls.get(key);
        }
        return null;
    }

    public static String getSecondaryUrl(String key) {
        if (!TextUtils.isEmpty(key)) {
            return secondaryUrls.get(key);
        }
        return null;
    }

    public static String getFallbackUrl(String key) {
        if (!TextUtils.isEmpty(key)) {
            return fallbackUrls.get(key);
        }
        return null;
    }
}
