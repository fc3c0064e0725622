/*
 * Keeps per-scene page counters in two static maps that every caller shares, keyed by scene,
 * subscene and channel. nextCount returns the current counter and advances it, and peekCount
 * returns it without changing anything. removeScene clears a scene's entries so that its counters
 * start over.
 */
package app.listing.session;

import android.text.TextUtils;

import app.util.KeyFormat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PageCounter {

    /**
     * Returned for any action other than 1 or 2; as a mutable static, a change to it affects all
     * scenes.
     */
    public static int defaultCount = 0;

    public static final Map<String, Integer> pendingCounts = new HashMap<>();
    public static final Map<String, Integer> loadedCounts = new HashMap<>();

    public static void removeScene(int scene, int subscene) {
        String sceneKey = KeyFormat.sceneKey(scene, subscene);

        String key = null;
        Iterator<Map.Entry<String, Integer>> iterator = pendingCounts.entrySet().iterator();
        while (iterator.hasNext()) {
            key = iterator.next().getKey();
            // A prefix match on the 16-digit scene key removes the entries of every channel, for
            // example scene 5, subscene 2 removes both 0000000500000002news and
            // 0000000500000002video.
            if (!TextUtils.isEmpty(key) && key.startsWith(sceneKey)) {
                iterator.remove();
            }
        }

        iterator = loadedCounts.entrySet().iterator();
        while (iterator.hasNext()) {
            key = iterator.next().getKey();
            if (!TextUtils.isEmpty(key) && key.startsWith(sceneKey)) {
                iterator.remove();
            }
        }
    }

    // action 1 counts down from -1, action 2 counts up from 1; any other action gets defaultCount
    public static int nextCount(int scene, int subscene, String channel, int action) {
        int total;
        String contextKey = KeyFormat.sceneKeyWithTag(scene, subscene, channel);

        if (action == 1) {
            // Trace: the first call returns -1 and stores -2, and the next returns -2 and stores
            // -3.
            Integer pendingCount = pendingCounts.get(contextKey);
            total = pendingCount != null ? pendingCount : -1;
            pendingCounts.put(contextKey, (pendingCount = total - 1));
        } else if (action == 2) {
            // The first call returns 1 and stores 2; after removeScene the count starts again at
            // 1.
            Integer loadedCount = loadedCounts.get(contextKey);
            total = loadedCount != null ? loadedCount : 1;
            loadedCounts.put(contextKey, (loadedCount = total + 1));
        } else {
            total = defaultCount;
        }

        return total;
    }

    public static int peekCount(int scene, int subscene, String channel, int action) {
        int total;
        String contextKey = KeyFormat.sceneKeyWithTag(scene, subscene, channel);

        if (action == 1) {
            Integer pendingCount = pendingCounts.get(contextKey);
            total = pendingCount != null ? pendingCount : -1;
        } else if (action == 2) {
            Integer loadedCount = loadedCounts.get(contextKey);
            total = loadedCount != null ? loadedCount : 1;
        } else {
            total = defaultCount;
        }

        return total;
    }
}
