/*
 * Dispatches "local@" keys to factories registered at runtime. It uses the segment after the first
 * '@' as the lookup name, while the registered factory receives the full key.
 */
package app.template.router;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A composite template fragment factory for local
 */
public class CompositeFragmentFactory implements TemplateFragmentFactory {

    private Map<String, TemplateFragmentFactory> factories = new HashMap<>();

    @Override
    public Fragment createFragment(boolean scene, String key) {
        if (!TextUtils.isEmpty(key)) {
            // "local@chat" gives the name "chat". "local@", by contrast, splits to one segment
            // because String.split drops trailing empty strings, so it gets the blank Fragment.
            String[] c = key.split("@");
            if (c != null && c.length >= 2) {
                String k = c[1];
                if (!TextUtils.isEmpty(k)) {
                    TemplateFragmentFactory factory = factories.get(k);
                    if (factory != null) {
                        return factory.createFragment(scene, key);
                    }
                }
            }
        }
        return new Fragment();
    }

    public void register(String key, TemplateFragmentFactory factory) {
        factories.put(key, factory);
    }
}
