/*
 * Keeps the top-tab templates for a page. loadTopTabs reads them from a cached JSON array keyed by
 * scene, sub-scene and channel, and falls back to TemplateLoader when the cache yields none. fetch
 * requests fresh templates over HTTP, writes a non-empty result back to the cache and passes it to
 * every registered listener. The listener set is static and shared, so a listener stays registered
 * until removeListener is called with it. Errors while reading, parsing or writing the cache are
 * caught and printed.
 */
package com.business.modulation.sdk.cache2;

import android.content.Context;

import com.business.modulation.sdk.cache.template2.TopTabTemplate;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.config.api.ApiRequestSpec;
import com.business.modulation.sdk.config.report.ErrorReporter;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.business.modulation.sdk.response.ResponseData;
import com.business.modulation.sdk.scene.KeyFormatter;
import com.business.modulation.sdk.template.network.http.HttpTemplateRequest;
import com.business.modulation.sdk.template2.TemplateLoader;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class TopTabCache {
    private static final Set<TopTabListener> listeners = new CopyOnWriteArraySet<>();

    public static List<TopTabTemplate> loadTopTabs(Context context, PageConfig pageConfig) {
        // This key must match the one saveTemplates writes, which takes scene, subscene and
        // channel from the first saved template rather than from a PageConfig.
        String key = "template_top_tab_" + KeyFormatter.formatKey(pageConfig.scene, pageConfig.subScene, pageConfig.channel);
        List<TemplateBase> list = null;
        List<TopTabTemplate> tabs = new ArrayList<>();
        // A missing or unparsable cache entry is caught and printed here, leaving tabs empty so
        // the loader fallback below runs.
        try {
            String tabCacheData = SharedPrefsUtil.getString(key, context, "key_default_config", null);
            list = TemplateBase.jsonToList(null, new JSONArray(tabCacheData));
            if (list != null) {
                for (TemplateBase base: list) {
                    if (base != null && base instanceof TopTabTemplate) {
                        base.local_runtime_from_cache = true;
                        tabs.add((TopTabTemplate) base);
                    }
                }
            }
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The fallback runs only when the cache produced no TopTabTemplate, and its results are
        // flagged as from cache just like cached ones.
        if (tabs == null || tabs.size() == 0) {
            list = TemplateLoader.loadTemplates(pageConfig);
            if (list != null) {
                for (TemplateBase base: list) {
                    if (base != null && base instanceof TopTabTemplate) {
                        base.local_runtime_from_cache = true;
                        tabs.add((TopTabTemplate) base);
                    }
                }
            }
        }

        return tabs;
    }

    /**
     * Stores the whole list under one key derived from its first element, so every template in it
     * is filed under that element's scene, subscene and channel. An empty list writes nothing.
     */
    private static void saveTemplates(List<TemplateBase> templates) {
        if (templates.size() > 0) {
            try {
                List<TemplateBase> list = new ArrayList<>();
                list.addAll(templates);
                JSONArray json = TemplateBase.listToJson(list);
                // If listToJson gives null, nothing is written and any earlier cache entry stays
                // in place.
                if (json != null) {
                    SharedPrefsUtil.putValue("template_top_tab_" + KeyFormatter.formatKey(templates.get(0).scene, templates.get(0).subscene, templates.get(0).channel),
                            AppContextHolder.getAppContext(), "key_default_config", json.toString());
                }
            } catch (Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    public static void fetch(final PageConfig pageConfig) {
        ApiRequestSpec requestSpec = new ApiRequestSpec(pageConfig);
        if (requestSpec != null) {
            // fetch
            HttpTemplateRequest httpTemplateRequest = new HttpTemplateRequest(AppContextHolder.getAppContext(), requestSpec, new HttpTemplateRequest.OnResultListener() {
                @Override
                public void onResult(Context context, long scene, long subScene, RequestSpec requestSpec, String data, Throwable e) {
                    List<TemplateBase> list = TemplateParser.parseTemplates(context, scene, subScene, requestSpec,
                            new ResponseData(), data);

                    // The cache and listeners are touched only for a non-empty parse, so a failed
                    // or empty response leaves the cached tabs as they were.
                    if (pageConfig != null && list != null && list.size() > 0) {
                        // 缓存到配置文件-同步
                        saveTemplates(list);

                        // Listeners are notified after the cache write. They receive the full
                        // parsed list, which may hold template types other than TopTabTemplate.
                        for (TopTabListener listener: listeners) {
                            listener.onTemplatesUpdated(pageConfig, list);
                        }
                    }
                    // Reporting runs for every response, successful or not, with the error, the
                    // raw data and whatever the parse returned.
                    ErrorReporter.reportError(pageConfig, e, data, list);
                }
            });
            httpTemplateRequest.execute();
        }
    }

    /**
     * Null listeners are ignored, and the set keeps one copy of a listener added twice.
     */
    public static void addListener(TopTabListener topTabListener) {
        if (topTabListener != null) {
            listeners.add(topTabListener);
        }
    }

    public static void removeListener(TopTabListener topTabListener) {
        if (topTabListener != null) {
            listeners.remove(topTabListener);
        }
    }

    /**
     * Callback for freshly fetched templates; it is invoked from the HTTP result callback in
     * fetch.
     */
    public interface TopTabListener {
        void onTemplatesUpdated(PageConfig pageConfig, List<TemplateBase> templates);
    }
}
