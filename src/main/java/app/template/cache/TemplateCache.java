/*
 * Declares the cache operations for template lists keyed by a page field: saving to memory,
 * loading, and saving to disk.
 */
package app.template.cache;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public interface TemplateCache {
    /** 保存到缓存 */
    void saveToMemory(String pageField, List<TemplateBase> templateList);


    /** 获取缓存里内容 */
    List<TemplateBase> load(String pageField);


    /** 保存到磁盘 */
    void saveToDisk(String pageField, List<TemplateBase> templateList);

}
