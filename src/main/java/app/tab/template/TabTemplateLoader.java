package app.tab.template;

import android.text.TextUtils;

import app.listing.config.ListingConfig;
import app.listing.config.link.WebViewUrlBuilder;
import app.listing.data.ListingPayload;
import app.util.KeyFormat;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.melsarix.social.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Templates built into the app, keyed by scene, subscene and channel: the fallback that the tab
 * caches and list views show when neither memory nor disk holds a page for the scene.
 */
public class TabTemplateLoader {

    // Built-in template responses, keyed like the caches
    private static final Map<String, String> templateKeys = new HashMap<>();

    static {
        templateKeys.put(KeyFormat.sceneKeyWithTag(1000, 1, null), "");
        templateKeys.put(KeyFormat.sceneKeyWithTag(1000, 1, ""), "");
    }

    /**
     * Parses the built-in response for the config's scene; null when there is none or it yields
     * no template.
     */
    public static List<TemplateBase> getTabTemplates(ListingConfig config) {
        String template = templateKeys.get(KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel));
        if (!TextUtils.isEmpty(template)) {
            long now = System.currentTimeMillis();
            List<TemplateBase> templates = TemplateParser.parseTemplates(AppContext.getContext(), now, now,
                    new WebViewUrlBuilder(config), new ListingPayload(), template);
            if (templates != null && templates.size() > 0) {
                return templates;
            }
        }
        return null;
    }
}
