/*
 * Keeps agreement items in a process-wide map keyed by uuid, created on the first getInstance
 * call. A null key is ignored by every operation: put stores nothing, get returns null and remove
 * does nothing.
 */
package com.melsarix.social.project.create.step3.fund.agreement;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 协议内容缓存
 */

public class AgreementCache {
    private Map<String, AgreementItem> entries;
    private static AgreementCache instance;

    private AgreementCache() {
        entries = new HashMap<>();
    }

    public static AgreementCache getInstance() {
        if (null == instance) {
            synchronized (AgreementCache.class) {
                if (null == instance) {
                    instance = new AgreementCache();
                }
            }
        }
        return instance;
    }

    public void put(String uuid, AgreementItem item) {
        if (null != uuid) {
            // A later put with the same uuid replaces the earlier item, and a null item is stored
            // as given.
            entries.put(uuid, item);
        }
    }

    public AgreementItem get(String uuid) {
        return null != uuid ? entries.get(uuid) : null;
    }

    public void remove(String uuid) {
        if (null != uuid && entries.containsKey(uuid)) {
            entries.remove(uuid);
        }
    }
}
