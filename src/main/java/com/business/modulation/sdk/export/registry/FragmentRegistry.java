/*
 * Maps template keys to fragment factories by the prefix up to and including the first "@", and
 * parses the rest of a key into a PageConfig. The static map is filled once when the class loads.
 * Its "local@" entry is a LocalFragmentRegistry that dispatches further on the name after "@", and
 * registerLocal fills it. createFragment is what the pager adapter and head fragments call to
 * build pages. parseTemplateKey supplies the scene, sub-scene and channel that those fragments
 * turn into state and scroll keys.
 */
package com.business.modulation.sdk.export.registry;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.business.modulation.sdk.export.scene.BottomTabFragment;
import com.business.modulation.sdk.export.scene.CollectionListFragment;
import com.business.modulation.sdk.export.scene.ListFragment;
import com.business.modulation.sdk.export.scene.NewsListFragment;
import com.business.modulation.sdk.export.scene.TopTabFragment;
import com.business.modulation.sdk.export.scene.WebFragment;
import com.business.modulation.sdk.config.PageConfig;
import com.melsarix.social.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentRegistry {
    /**
     * Keyed by prefix including the trailing "@"; each value is a single factory instance reused
     * for every key with that prefix.
     */
    private static final Map<String, FragmentFactory> FACTORIES = new HashMap();

    static {
        FACTORIES.put("template_list@", new ListFragment());
        FACTORIES.put("template_news_list@", new NewsListFragment());
        FACTORIES.put("template_collection_list@", new CollectionListFragment());
        FACTORIES.put("template_bottom_tab@", new BottomTabFragment());
        FACTORIES.put("template_top_tab@", new TopTabFragment());
        FACTORIES.put("", new WebFragment());
        FACTORIES.put("pager_h@", new ListFragment());
        FACTORIES.put("pager_v@", new ListFragment());
        FACTORIES.put("local@", new LocalFragmentRegistry());
    }

    public static void registerLocal(String name, FragmentFactory fragmentFactory) {
        if (fragmentFactory != null) {
            // The cast relies on the "local@" entry set in the static block; a null factory is
            // ignored without any error.
            LocalFragmentRegistry localFragmentRegistry = (LocalFragmentRegistry) FACTORIES.get("local@");
            if (localFragmentRegistry != null) {
                localFragmentRegistry.register(name, fragmentFactory);
            }
        }
    }

    public static Fragment createFragment(boolean topLevel, String key) {
        FragmentFactory factory;
        if (!TextUtils.isEmpty(key)) {
            // For "template_list@3_1" the prefix is "template_list@"; a key without "@" gives
            // indexOf -1 and so an empty prefix.
            String substring = key.substring(0, key.indexOf("@") + 1);
            if ((factory = FACTORIES.get(substring)) != null) {
                Fragment createFragment = factory.createFragment(topLevel, key);
                // An unknown prefix, an empty key or a null result from a factory all yield a
                // blank Fragment, so callers never receive null.
                if (createFragment != null) {
                    return createFragment;
                }
            }
        }
        return new Fragment();
    }

    public static String resolveTemplateKey(String key) {
        return stripPrefix("", key);
    }

    // Keys look like "<prefix>@<scene>_<subScene>" or "<prefix>@<scene>_<subScene>_<channel>"
    public static PageConfig parseTemplateKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            String[] split = key.split("@");
            // Exactly one "@" with text after it is required: "a@" splits to one part and "a@b@c"
            // to three, and both return null.
            if (split != null && split.length == 2) {
                return buildPageConfig(split[0] + "@", key);
            }
        }
        return null;
    }

    private static String stripPrefix(String prefix, String key) {
        if (!TextUtils.isEmpty(key)) {
            // String.replace removes every occurrence of the prefix, not only the leading one.
            return key.replace(prefix, "");
        }
        return null;
    }

    private static PageConfig buildPageConfig(String prefix, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                // For "template_list@3_1_home" this leaves "3_1_home", which becomes scene 3,
                // sub-scene 1 and channel "home".
                String value = stripPrefix(prefix, key);
                PageConfig pageConfig = new PageConfig();
                String[] split = value.split("_");
                // Parts that are not numbers become -1 through toIntOrDefault; a two-part value
                // carries no channel.
                if (split != null && split.length == 2) {
                    pageConfig.scene = StringUtils.toIntOrDefault(split[0], -1);
                    pageConfig.subScene = StringUtils.toIntOrDefault(split[1], -1);
                    pageConfig.hasMore = true;
                } else if (split != null && split.length == 3) {
                    pageConfig.scene = StringUtils.toIntOrDefault(split[0], -1);
                    pageConfig.subScene = StringUtils.toIntOrDefault(split[1], -1);
                    pageConfig.channel = split[2];
                    pageConfig.hasMore = true;
                }
                // Other part counts leave scene as PageConfig initialised it; only a positive
                // scene is accepted, so a -1 from a bad number returns null.
                if (pageConfig.scene > 0) {
                    return pageConfig;
                }
            } catch (Throwable t) {
                // Failures are logged and treated the same as a key that cannot be parsed.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
            }
        }
        return null;
    }
}
