/*
 * Contract for keeping template lists per scene key, with separate calls to store, load and
 * persist them.
 */
package com.business.modulation.sdk.cache;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public interface TemplateCache {

    void store(String scene, List<TemplateBase> data);

    List<TemplateBase> load(String scene);

    void persist(String scene, List<TemplateBase> data);
}
