/*
 * Maps page keys to cache policies and falls back to the default entry for unknown, null or empty
 * keys.
 */
package app.template.cache.policy;

import android.text.TextUtils;

import app.template.cache.TemplateCache;
import app.util.KeyFormat;

import java.util.HashMap;
import java.util.Map;

public class CachePolicyRegistry {

    private static final Map<String, TemplateCache> policies = new HashMap<>();

    static {
        policies.put("default_policy", MemoryDiskPolicy.getInstance());
        // Four scene 1001 keys are registered, for subscenes 1 to 4 with no channel. All of them
        // map to the same MemoryDiskPolicy instance as the default.
        policies.put(KeyFormat.sceneKeyWithTag(1001, 1, null), MemoryDiskPolicy.getInstance());
        policies.put(KeyFormat.sceneKeyWithTag(1001, 2, null), MemoryDiskPolicy.getInstance());
        policies.put(KeyFormat.sceneKeyWithTag(1001, 3, null), MemoryDiskPolicy.getInstance());
        policies.put(KeyFormat.sceneKeyWithTag(1001, 4, null), MemoryDiskPolicy.getInstance());
    }

    public synchronized static TemplateCache policyFor(String pageField){
        TemplateCache cache = null;
        // A null or empty pageField skips the lookup, so it resolves to default_policy.
        if(!TextUtils.isEmpty(pageField)) cache = policies.get(pageField);
        if(cache == null) cache = policies.get("default_policy");
        return cache;
    }

}
