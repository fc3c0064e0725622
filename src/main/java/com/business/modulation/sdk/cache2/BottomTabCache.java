/*
 * Loads the bottom-tab templates for a page. It first reads a JSON array cached under a key built
 * from the page's scene, sub-scene and channel. Only if that gives no BottomTabTemplate does it
 * ask TemplateLoader for templates for the same PageConfig. Both paths keep only BottomTabTemplate
 * instances and flag each one as coming from cache. Listeners live in a static set shared by every
 * caller.
 */
package com.business.modulation.sdk.cache2;

import android.content.Context;

import com.business.modulation.sdk.cache.template2.BottomTabTemplate;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.config.api.ApiRequestSpec;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.scene.KeyFormatter;
import com.business.modulation.sdk.template2.TemplateLoader;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class BottomTabCache {
    private static final Set<BottomTabListener> listeners = new HashSet<>();

    public static List<BottomTabTemplate> loadBottomTabs(Context context, PageConfig pageConfig) {
        // The key is the prefix plus KeyFormatter's rendering of scene, subScene and channel, so
        // each combination reads its own cached entry.
        String key = "template_bottom_tab_" + KeyFormatter.formatKey(pageConfig.scene, pageConfig.subScene, pageConfig.channel);
        List<TemplateBase> list = null;
        List<BottomTabTemplate> tabs = new ArrayList<>();
        // Any failure while reading or parsing the cached string is caught and printed, so the
        // method goes on to the loader instead of throwing.
        try {
            String tabCacheData = SharedPrefsUtil.getString(key, context, "key_default_config", null);
            list = TemplateBase.jsonToList(null, new JSONArray(tabCacheData));
            if (list != null) {
                for (TemplateBase base: list) {
                    // Only BottomTabTemplate entries are kept; nulls and other template types are
                    // skipped.
                    if (base != null && base instanceof BottomTabTemplate) {
                        base.local_runtime_from_cache = true;
                        tabs.add((BottomTabTemplate) base);
                    }
                }
            }
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The fallback runs only when the cache gave no bottom tab, for example when the entry is
        // missing or unparsable or holds only other template types. Its results are also flagged
        // as from cache.
        if (tabs == null || tabs.size() == 0) {
            list = TemplateLoader.loadTemplates(pageConfig);
            if (list != null) {
                for (TemplateBase base: list) {
                    if (base != null && base instanceof BottomTabTemplate) {
                        base.local_runtime_from_cache = true;
                        tabs.add((BottomTabTemplate) base);
                    }
                }
            }
        }

        return tabs;
    }

    public static void fetch(PageConfig pageConfig) {
        new ApiRequestSpec(pageConfig);
    }

    /**
     * Null listeners are ignored. The HashSet keeps one copy of a listener added twice, so a
     * single removeListener call removes it.
     */
    public static void addListener(BottomTabListener bottomTabListener) {
        if (bottomTabListener != null) {
            listeners.add(bottomTabListener);
        }
    }

    public static void removeListener(BottomTabListener bottomTabListener) {
        if (bottomTabListener != null) {
            listeners.remove(bottomTabListener);
        }
    }

    public interface BottomTabListener {

    }
}
