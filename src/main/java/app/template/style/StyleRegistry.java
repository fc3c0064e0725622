/*
 * Holds fixed styles per scene key with no channel: 1001/1 transparent, 1001/4 gray, 2000/2
 * default news.
 */
package app.template.style;

import android.text.TextUtils;

import app.listing.data.ListingSettings;
import app.util.KeyFormat;

import java.util.HashMap;
import java.util.Map;

public class StyleRegistry {

    private static final Map<String, ListingSettings> STYLES = new HashMap<>();

    static {
        STYLES.put(KeyFormat.sceneKeyWithTag(1001, 1, null), new TransparentStyle());
        STYLES.put(KeyFormat.sceneKeyWithTag(1001, 4, null), new GrayStyle());

        STYLES.put(KeyFormat.sceneKeyWithTag(2000, 2, null), new DefaultNewsStyle());
    }

    public static ListingSettings styleFor(String key) {
        // Null, empty or unknown keys get a new plain ListingSettings each time, while registered
        // keys return the same shared instance on every call.
        if (TextUtils.isEmpty(key) || !STYLES.containsKey(key)) {
            return new ListingSettings();
        }
        return STYLES.get(key);
    }

}
