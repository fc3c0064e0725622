/*
 * Caches top-tab templates in shared preferences and notifies listeners when fresh tabs are
 * fetched. This mirrors the bottom-tab cache, with three differences. saveTopTabs builds its key
 * from the first tab's scene, subscene and channel rather than from a config. Listeners receive
 * every parsed template, not only top tabs. Every completed fetch is reported to ListingReporter,
 * whether or not it succeeded.
 */
package app.template.cache2;

import android.content.Context;

import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.config.link.WebViewUrlBuilder;
import app.listing.config.report.ListingReporter;
import app.listing.data.ListingPayload;
import app.template.network.http.HttpTemplateRequest;
import app.tab.template.TabTemplateLoader;
import app.template.cache.tab.TopTabTemplate;
import app.util.KeyFormat;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class TopTabCache {

    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop is running.
     */
    private static final Set<TopTabListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * An empty list is a no-op, and the method relies on tabs being non-null.
     */
    private static void saveTopTabs(List<TemplateBase> tabs) {
        if (tabs.size() > 0) {
            try {
                List<TemplateBase> list = new ArrayList<>();
                list.addAll(tabs);
                JSONArray jsonArray = TemplateBase.listToJson(list);
                if (jsonArray != null) {
                    // The key comes from the first tab. loadTopTabs finds this entry only when
                    // that tab's scene, subscene and channel equal the config's.
                    String prefsKey = "template_top_tab_" + KeyFormat.sceneKeyWithTag(tabs.get(0).scene, tabs.get(0).subscene, tabs.get(0).channel);
                    SharedPrefsUtil.putString(
                            prefsKey,
                            AppContext.getContext(),
                            "key_default_config",
                            jsonArray.toString()
                    );
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static List<TopTabTemplate> loadTopTabs(Context context, ListingConfig config) {
        // Must match the key saveTopTabs writes for the same scene, subscene and channel.
        String prefsKey = "template_top_tab_" + KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel);
        List<TopTabTemplate> list = new ArrayList<>();
        try {
            // A failure in reading or parsing is caught below and leaves the list empty, so the
            // fallback takes over.
            String content = SharedPrefsUtil.getString(prefsKey, context, "key_default_config", null);
            List<TemplateBase> tabs = TemplateBase.jsonToList(null, new JSONArray(content));
            if (tabs != null) {
                for (TemplateBase item : tabs) {
                    // Non-top-tab items are skipped, and kept items are flagged as coming from the
                    // cache.
                    if (item != null && item instanceof TopTabTemplate) {
                        item.local_runtime_from_cache = true;
                        list.add((TopTabTemplate) item);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // TabTemplateLoader is consulted only when the cache produced no top tabs.
        if (list.size() == 0) {
            List<TemplateBase> tabs = TabTemplateLoader.getTabTemplates(config);
            if (tabs != null) {
                for (TemplateBase item : tabs) {
                    if (item != null && item instanceof TopTabTemplate) {
                        item.local_runtime_from_cache = true;
                        list.add((TopTabTemplate) item);
                    }
                }
            }
        }
        return list;
    }

    public static void addListener(TopTabListener listener) {
        // Null listeners are ignored.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(TopTabListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public static void fetchTopTabs(ListingConfig config) {
        // Inside onComplete, the callback's own builder parameter shadows this variable.
        final WebViewUrlBuilder builder = new WebViewUrlBuilder(config);
        new HttpTemplateRequest(AppContext.getContext(), builder, new HttpTemplateRequest.Callback() {
            @Override
            public void onComplete(Context context, long id, long parentId, UrlBuilderBase builder, String jsonString, Throwable error) {
                List<TemplateBase> tabs = TemplateParser.parseTemplates(context, id, parentId, builder, new ListingPayload(), jsonString);
                // Unlike loadTopTabs, the whole parsed list goes to saving and to the listeners,
                // including templates that are not top tabs.
                if (config != null && tabs != null && tabs.size() > 0) {
                    // Saved first, so a listener reloading from the cache sees the new data.
                    saveTopTabs(tabs);
                    for (TopTabListener item : listeners) {
                        item.onTabsLoaded(config, tabs);
                    }
                }
                // Runs after every completion, successful or not; error and tabs may each be null
                // here.
                ListingReporter.reportError(config, error, jsonString, tabs);
            }
        }).execute();
    }

    public interface TopTabListener {
        /**
         * Called on the request's completion thread with the unfiltered template list.
         */
        void onTabsLoaded(ListingConfig config, List<TemplateBase> tabs);
    }
}
