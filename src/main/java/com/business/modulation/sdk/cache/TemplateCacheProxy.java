/*
 * Singleton entry point for template caching. It forwards every call to the TemplateCache that
 * CachePolicyRegistry picks for the scene key, so callers never choose a cache themselves. The
 * holder class creates the instance on the first getInstance call.
 */
package com.business.modulation.sdk.cache;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.cache.template.CachePolicyRegistry;

import java.util.List;

public class TemplateCacheProxy implements TemplateCache {
    private static final String TAG = "b";

    public static TemplateCacheProxy getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static TemplateCacheProxy INSTANCE = new TemplateCacheProxy();
    }

    @Override
    public void store(String scene, List<TemplateBase> data) {
        CachePolicyRegistry.getPolicy(scene).store(scene, data);
    }

    @Override
    public List<TemplateBase> load(String scene) {
        return CachePolicyRegistry.getPolicy(scene).load(scene);
    }

    @Override
    public void persist(String scene, List<TemplateBase> data) {
        CachePolicyRegistry.getPolicy(scene).persist(scene, data);
    }
}
