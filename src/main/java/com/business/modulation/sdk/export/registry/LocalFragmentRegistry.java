/*
 * Second-level factory for "local@" keys, dispatching on the name after "@" to factories added
 * through FragmentRegistry.registerLocal.
 */
package com.business.modulation.sdk.export.registry;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LocalFragmentRegistry implements FragmentFactory {
    /**
     * Maps a name to its factory; registering a name again replaces the earlier factory.
     */
    private Map<String, FragmentFactory> factories = new HashMap();

    @Override
    public Fragment createFragment(boolean topLevel, String key) {
        FragmentFactory fragmentFactory;
        if (!TextUtils.isEmpty(key)) {
            String[] split = key.split("@");
            if (!(split == null || split.length < 2)) {
                // For "local@profile" the name is "profile"; text after a second "@" is ignored,
                // and the delegate still receives the full key.
                String name = split[1];
                if (!TextUtils.isEmpty(name) && (fragmentFactory = this.factories.get(name)) != null) {
                    return fragmentFactory.createFragment(topLevel, key);
                }
            }
        }
        // Unknown or empty names yield a blank Fragment rather than null.
        return new Fragment();
    }

    public void register(String name, FragmentFactory fragmentFactory) {
        this.factories.put(name, fragmentFactory);
    }
}
