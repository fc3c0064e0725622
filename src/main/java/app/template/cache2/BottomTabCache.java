/*
 * Caches bottom-tab templates in shared preferences, keyed by scene, subscene and channel, and
 * tells registered listeners when a fresh set arrives. loadBottomTabs reads the cached JSON array
 * and falls back to TabTemplateLoader when the cache yields no bottom tabs. requestBottomTabs
 * fetches from the network, saves a non-empty result under the same key and then notifies each
 * listener. Listeners sit in a static copy-on-write set, so registering or removing one during a
 * notification does not disturb the loop in progress.
 */
package app.template.cache2;

import android.content.Context;

import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.config.link.WebViewUrlBuilder;
import app.listing.data.ListingPayload;
import app.template.network.http.HttpTemplateRequest;
import app.tab.template.TabTemplateLoader;
import app.template.cache.tab.BottomTabTemplate;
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

public class BottomTabCache {

    /**
     * A set, so adding the same listener twice registers it once.
     */
    private static final Set<BottomTabListener> listeners = new CopyOnWriteArraySet<>();

    public static List<BottomTabTemplate> loadBottomTabs(Context context, ListingConfig config) {
        // Must be built exactly as in saveBottomTabs, or saved tabs are never found.
        String prefsKey = "template_bottom_tab_" + KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel);
        List<BottomTabTemplate> list = new ArrayList<>();
        try {
            // If reading or parsing fails, the Throwable is caught and the list stays empty, which
            // triggers the fallback below.
            String content = SharedPrefsUtil.getString(prefsKey, context, "key_default_config", null);
            List<TemplateBase> tabs = TemplateBase.jsonToList(null, new JSONArray(content));
            if (tabs != null) {
                for (TemplateBase item : tabs) {
                    if (item != null && item instanceof BottomTabTemplate) {
                        // Only BottomTabTemplate items are kept, and each is flagged as coming
                        // from the cache.
                        item.local_runtime_from_cache = true;
                        list.add((BottomTabTemplate) item);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The fallback runs only when the stored data gave no bottom tabs at all.
        if (list.size() == 0) {
            List<TemplateBase> tabs = TabTemplateLoader.getTabTemplates(config);
            if (tabs != null) {
                for (TemplateBase item : tabs) {
                    if (item != null && item instanceof BottomTabTemplate) {
                        // Fallback items get the same cache flag as stored ones.
                        item.local_runtime_from_cache = true;
                        list.add((BottomTabTemplate) item);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Writes the tabs under the key loadBottomTabs reads, so the next start shows them before the network answers
     * (like TopTabCache.saveTopTabs). Only a non-empty answer is written, so a failed fetch keeps the last good cache.
     */
    private static void saveBottomTabs(ListingConfig config, List<BottomTabTemplate> tabs) {
        try {
            // Generics are invariant, so the list is copied into a List<TemplateBase> before
            // serializing.
            JSONArray jsonArray = TemplateBase.listToJson(new ArrayList<TemplateBase>(tabs));
            if (jsonArray != null) {
                String prefsKey = "template_bottom_tab_" + KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel);
                // Uses the application context, so no caller's context is needed.
                SharedPrefsUtil.putString(prefsKey, AppContext.getContext(), "key_default_config", jsonArray.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void addListener(BottomTabListener listener) {
        // Null listeners are ignored instead of being stored.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(BottomTabListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Requests the config's tabs; every listener gets the bottom tabs parsed from a non-empty
     * answer, on the request's thread.
     */
    public static void requestBottomTabs(final ListingConfig config) {
        new HttpTemplateRequest(AppContext.getContext(), new WebViewUrlBuilder(config), new HttpTemplateRequest.Callback() {
            @Override
            public void onComplete(Context context, long id, long parentId, UrlBuilderBase builder, String jsonString, Throwable error) {
                // A null result from the parser is treated below as an empty list.
                List<TemplateBase> templates = TemplateParser.parseTemplates(context, id, parentId, builder, new ListingPayload(), jsonString);
                List<BottomTabTemplate> tabs = new ArrayList<>();
                for (TemplateBase item : templates != null ? templates : new ArrayList<TemplateBase>()) {
                    if (item instanceof BottomTabTemplate) {
                        tabs.add((BottomTabTemplate) item);
                    }
                }
                // Like the top tabs, listeners only hear of a non-empty answer; a failure ends in their timeout.
                if (tabs.size() > 0) {
                    // Saving before notifying lets a listener that reloads from the cache see the
                    // new tabs.
                    saveBottomTabs(config, tabs);
                    for (BottomTabListener item : listeners) {
                        item.onBottomTabsLoaded(config, tabs);
                    }
                }
            }
        }).execute();
    }

    public interface BottomTabListener {
        void onBottomTabsLoaded(ListingConfig config, List<BottomTabTemplate> tabs);
    }
}
