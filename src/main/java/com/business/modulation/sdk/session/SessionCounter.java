/*
 * Keeps static paging counters shared by all callers. Downward counts start at -1 and decrease,
 * and upward counts start at 1 and increase. Each key is the zero-padded scene pair followed by a
 * query or channel string. getCount only reads a counter, getAndUpdateCount reads it and then
 * steps it, and removeByScene clears every key of a scene pair so the next paging starts again
 * from the initial values.
 */
package com.business.modulation.sdk.session;

import android.text.TextUtils;

import com.business.modulation.sdk.scene.KeyFormatter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//按scene+subScene+key记录的上下翻页计数
public class SessionCounter {

    public static int defaultValue;
    public static final Map<String, Integer> downCounts = new HashMap<>();
    public static final Map<String, Integer> upCounts = new HashMap<>();

    //移除以scene+subScene开头的全部计数
    public static void removeByScene(int scene, int subScene) {
        // The prefix is sixteen digits; for example scene 3 and subScene 12 give
        // "0000000300000012", which matches every key formatKey builds for that pair, whatever the
        // suffix.
        String sceneKey = KeyFormatter.formatSceneKey(scene, subScene);
        // Entries are removed through the iterator, because removing from the map inside a
        // for-each loop would throw ConcurrentModificationException.
        for (Iterator<Map.Entry<String, Integer>> it = downCounts.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> item = it.next();
            String key = item.getKey();
            if (!TextUtils.isEmpty(key) && key.startsWith(sceneKey)) {
                it.remove();
            }
        }
        for (Iterator<Map.Entry<String, Integer>> it = upCounts.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> item = it.next();
            String key = item.getKey();
            if (!TextUtils.isEmpty(key) && key.startsWith(sceneKey)) {
                it.remove();
            }
        }
    }

    public static int getCount(int scene, int subScene, String query,
                               int upDown) {
        // upDown 1 reads the down map and 2 reads the up map; any other value returns
        // defaultValue, a static int that starts at 0.
        int count = defaultValue;
        String key = KeyFormatter.formatKey(scene, subScene, query);
        if (upDown == 1) {
            Integer temp = downCounts.get(key);
            if (temp == null) {
                temp = -1;
            }
            count = temp;
        } else if (upDown == 2) {
            Integer temp = upCounts.get(key);
            if (temp == null) {
                temp = 1;
            }
            count = temp;
        }
        return count;
    }

    //返回当前计数并向前步进
    public static int getAndUpdateCount(int scene, int subScene,
                                        String channel,
                                        int upDown) {
        int count = defaultValue;
        String key = KeyFormatter.formatKey(scene, subScene, channel);
        if (upDown == 1) {
            Integer temp = downCounts.get(key);
            if (temp == null) {
                temp = -1;
            }
            count = temp;
            // For example, the first down call returns -1 and stores -2, and the next returns -2
            // and stores -3; the up branch returns 1, then 2, and so on.
            temp = count - 1;
            downCounts.put(key, temp);
        } else if (upDown == 2) {
            Integer temp = upCounts.get(key);
            if (temp == null) {
                temp = 1;
            }
            count = temp;
            temp = count + 1;
            upCounts.put(key, temp);
        }
        return count;
    }
}
