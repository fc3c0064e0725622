/*
 * Forwards each cache call to the policy that CachePolicyRegistry picks for the page field.
 * Callers therefore use one shared entry point, while each page key may get its own storage
 * policy.
 */
package app.template.cache;

import app.template.cache.policy.CachePolicyRegistry;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public class TemplateCacheManager implements TemplateCache {

    /**
     * The holder class loads only on the first getInstance call, which creates the single instance
     * lazily and relies on JVM class initialization for thread safety.
     */
    private static class SingletonHolder{
        public static TemplateCacheManager INSTANCE = new TemplateCacheManager();
    }

    public static TemplateCacheManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void saveToMemory(String pageField, List<TemplateBase> templateList) {
         CachePolicyRegistry.policyFor(pageField).saveToMemory(pageField, templateList);
    }

    @Override
    public List<TemplateBase> load(String pageField) {
        return CachePolicyRegistry.policyFor(pageField).load(pageField);
    }


    @Override
    public void saveToDisk(String pageField, List<TemplateBase> templateList) {
        CachePolicyRegistry.policyFor(pageField).saveToDisk(pageField, templateList);
    }
}
