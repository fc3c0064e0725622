/*
 * Holds three fixed lookup tables from scene keys to full API addresses, built once when the class
 * loads, and returns the address for a key from the chosen table. The base address is read only
 * during that load, so changing the debug flag later does not change any stored address. Each
 * getter returns null for a null or empty key and for any key its table lacks.
 */
package app.api;

import android.text.TextUtils;

import app.util.KeyFormat;

import java.util.HashMap;
import java.util.Map;

public class ApiUrls {
    private static final Map<String, String> primaryUrls = new HashMap<>();
    private static final Map<String, String> secondaryUrls = new HashMap<>();
    /**
     * Holds the same entries as the other two tables plus one more key, so only getTertiaryUrl
     * resolves scene 1001 with second argument 1.
     */
    private static final Map<String, String> tertiaryUrls = new HashMap<>();

    static {
        // primary
        primaryUrls.put(KeyFormat.sceneKeyWithTag(1001, 2, null),
                ApiHost.getBaseUrl() + "/v1/home/index");
        primaryUrls.put(KeyFormat.sceneKeyWithTag(2000, 1, null),
                ApiHost.getBaseUrl() + "/v1/health/articleList");
        primaryUrls.put(KeyFormat.sceneKeyWithTag(2000, 2, null),
                ApiHost.getBaseUrl() + "/v1/health/articleColl");

        // secondary
        secondaryUrls.put(KeyFormat.sceneKeyWithTag(1001, 2, null),
                ApiHost.getBaseUrl() + "/v1/home/index");
        secondaryUrls.put(KeyFormat.sceneKeyWithTag(2000, 1, null),
                ApiHost.getBaseUrl() + "/v1/health/articleList");
        secondaryUrls.put(KeyFormat.sceneKeyWithTag(2000, 2, null),
                ApiHost.getBaseUrl() + "/v1/health/articleColl");

        // tertiary
        tertiaryUrls.put(KeyFormat.sceneKeyWithTag(1001, 1, null),
                ApiHost.getBaseUrl() + "/v1/health/articleList");
        tertiaryUrls.put(KeyFormat.sceneKeyWithTag(1001, 2, null),
                ApiHost.getBaseUrl() + "/v1/home/index");
        tertiaryUrls.put(KeyFormat.sceneKeyWithTag(2000, 1, null),
                ApiHost.getBaseUrl() + "/v1/health/articleList");
        tertiaryUrls.put(KeyFormat.sceneKeyWithTag(2000, 2, null),
                ApiHost.getBaseUrl() + "/v1/health/articleColl");
    }

    public static String getPrimaryUrl(String key) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the map.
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

    public static String getTertiaryUrl(String key) {
        if (!TextUtils.isEmpty(key)) {
            return tertiaryUrls.get(key);
        }
        return null;
    }

}
