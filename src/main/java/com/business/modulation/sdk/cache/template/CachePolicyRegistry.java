/*
 * Chooses the TemplateCache for a scene key from a fixed table built when the class loads. Every
 * entry, including the "default_policy" fallback, is the same MemoryTemplateCache singleton, so at
 * present every key resolves to it.
 */
package com.business.modulation.sdk.cache.template;

import android.text.TextUtils;

import com.business.modulation.sdk.scene.KeyFormatter;
import com.business.modulation.sdk.cache.TemplateCache;

import java.util.HashMap;
import java.util.Map;

public class CachePolicyRegistry {
    private static final Map<String, TemplateCache> policies = new HashMap<>();

    static {
        policies.put("default_policy", MemoryTemplateCache.getInstance());

        policies.put(KeyFormatter.formatKey(1001, 1, null), MemoryTemplateCache.getInstance());
        policies.put(KeyFormatter.formatKey(1001, 2, null), MemoryTemplateCache.getInstance());
        policies.put(KeyFormatter.formatKey(1001, 3, null), MemoryTemplateCache.getInstance());
        policies.put(KeyFormatter.formatKey(1001, 4, null), MemoryTemplateCache.getInstance());

    }

    /**
     * A null, empty or unregistered key gets the "default_policy" entry. The map is only written
     * in the static block.
     */
    public static synchronized TemplateCache getPolicy(String scene) {
        if (!TextUtils.isEmpty(scene)) {
            TemplateCache cache = policies.get(scene);
            if (cache != null) {
                return cache;
            }
        }
        return policies.get("default_policy");
    }
}
