/*
 * Presents a PageStyle whose style getters are all answered by the built-in module matching the
 * page's scene, sub-scene and channel. ModuleFactory supplies the default PageStyle when no module
 * matches. The key is formatted once in the constructor, but the module lookup runs again on every
 * getter call, so this proxy never holds a module reference.
 */
package com.business.modulation.sdk.module.builtin;

import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.response.PageStyle;
import com.business.modulation.sdk.response.state.EmptyState;
import com.business.modulation.sdk.response.state.ErrorState;
import com.business.modulation.sdk.scene.KeyFormatter;

public class ProxyModule extends PageStyle {
    private String configKey;

    public ProxyModule(PageConfig pageConfig) {
        // pageConfig is dereferenced immediately, so a null config throws here rather than later
        // in a getter.
        configKey = KeyFormatter.formatKey(pageConfig.scene, pageConfig.subScene, pageConfig.channel);
    }

    /**
     * Each getter repeats the factory lookup. For an unregistered key, every call therefore
     * returns values from a fresh default PageStyle.
     */
    @Override
    public boolean getPulldownEnable() {
        return ModuleFactory.getModule(configKey).getPulldownEnable();
    }

    @Override
    public boolean getPullupEnable() {
        return ModuleFactory.getModule(configKey).getPullupEnable();
    }

    @Override
    public String getPulldownType() {
        return ModuleFactory.getModule(configKey).getPulldownType();
    }

    @Override
    public String getBgColor() {
        return ModuleFactory.getModule(configKey).getBgColor();
    }

    @Override
    public int getDividerType() {
        return ModuleFactory.getModule(configKey).getDividerType();
    }

    @Override
    public EmptyState getLoadingEmpty() {
        return ModuleFactory.getModule(configKey).getLoadingEmpty();
    }

    @Override
    public ErrorState getLoadingError() {
        return ModuleFactory.getModule(configKey).getLoadingError();
    }
}
