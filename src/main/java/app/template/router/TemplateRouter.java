/*
 * Maps route keys of the form "type@content" to fragments and listing settings. createFragment
 * picks a factory by the text up to the first '@', plus '@'. parseRoute turns the content after
 * the '@' into a ListingConfig. Names registered with registerLocal are reached through keys such
 * as "local@name", which the composite factory resolves.
 */
package app.template.router;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import app.listing.config.ListingConfig;
import app.modulation.scene.fragment.BottomTabFragment;
import app.modulation.scene.fragment.CollectionListFragment;
import app.modulation.scene.fragment.ListFragment;
import app.modulation.scene.fragment.NewsListFragment;
import app.modulation.scene.fragment.TopTabFragment;
import app.modulation.scene.fragment.WebSceneFragment;

import com.melsarix.social.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The router for templates.
 */
public class TemplateRouter {

    private final static Map<String, TemplateFragmentFactory> factories = new HashMap<>();

    static {
        // The map holds these instances as factories; each createFragment call goes through them
        // with the full key.
        factories.put("template_list@", new ListFragment());
        factories.put("template_news_list@", new NewsListFragment());
        factories.put("template_collection_list@", new CollectionListFragment());
        factories.put("template_bottom_tab@", new BottomTabFragment());
        factories.put("template_top_tab@", new TopTabFragment());
        factories.put("webview@", new WebSceneFragment());
        factories.put("pager_h@", new ListFragment());
        factories.put("pager_v@", new ListFragment());

        //the registry for local defined fragment factories
        factories.put("local@", new CompositeFragmentFactory());
    }

    /**
     * A null factory is ignored. The key is matched against the part after "local@", so
     * registerLocal("chat", f) makes "local@chat" resolve to f.
     */
    public static void registerLocal(String key, TemplateFragmentFactory factory) {
        if (factory != null) {
            TemplateFragmentFactory compositeFactory = factories.get("local@");
            if (compositeFactory != null) {
                ((CompositeFragmentFactory)compositeFactory).register(key, factory);
            }
        }
    }

    public static String removeWebviewPrefix(String key) {
        return removePrefix("webview@", key);
    }

    /**
     * replace removes every occurrence of prefix, not only a leading one. Empty or null input
     * gives null.
     */
    private static String removePrefix(String prefix, String content) {
        if (!TextUtils.isEmpty(content)) {
            return content.replace(prefix, "");
        }
        return null;
    }

    public static Fragment createFragment(boolean scene, String key) {
        if (!TextUtils.isEmpty(key)) {
            // "template_list@3_7" gives the type "template_list@", which selects the ListFragment
            // factory. That factory receives the whole key.
            String type = key.substring(0, key.indexOf("@")) + "@";
            if (!TextUtils.isEmpty(type)) {
                TemplateFragmentFactory factory = factories.get(type);
                if (factory != null) {
                    Fragment f = factory.createFragment(scene, key);
                    if (f != null) {
                        return f;
                    }
                }
            }
        }
        return new Fragment();
    }

    public static ListingConfig parseRoute(String key) {
        if (!TextUtils.isEmpty(key)) {
            String[] ks = key.split("@");
            // Only keys with exactly one '@' and text after it are parsed. "webview@a@b" and
            // "template_list@" both give null.
            if (ks != null && ks.length == 2) {
                return parseRouteWithPrefix(ks[0] + "@", key);
            }
        }
        return null;
    }

    private static ListingConfig parseRouteWithPrefix(String prefix, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                String content = removePrefix(prefix, key);
                ListingConfig listingConfig = new ListingConfig();
                // "3_7_hot" sets scene 3, subscene 7 and channel "hot". "3_7" leaves the channel
                // unset. A part that is not a number becomes -1.
                String[] c = content.split("_");
                if (c != null && c.length == 2) {
                    listingConfig.scene = StringUtils.toIntOrDefault(c[0], -1);
                    listingConfig.subscene = StringUtils.toIntOrDefault(c[1], -1);
                    listingConfig.autoLoad = true;
                } else if (c != null && c.length == 3) {
                    listingConfig.scene = StringUtils.toIntOrDefault(c[0], -1);
                    listingConfig.subscene = StringUtils.toIntOrDefault(c[1], -1);
                    listingConfig.channel = c[2];
                    listingConfig.autoLoad = true;
                }
                // The config is returned only for a scene above zero, so "0_7" or "x_7" gives
                // null.
                return listingConfig.scene > 0 ? listingConfig : null;
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        return null;
    }
}
