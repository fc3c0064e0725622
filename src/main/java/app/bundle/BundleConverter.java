/*
 * Converts between a SceneInfo protocol object and an Android Bundle, and turns a JSON array
 * string into a list of templates. toBundle and toProtocol mirror each other through the same
 * "extra_key_*" keys, and each single-field getter does the lookup for toProtocol. The getters
 * never throw on a null or incomplete Bundle: a missing int gives 0 and a missing string gives
 * null. parseTemplateList hands each array element to TemplateFactory as a top-level template.
 */
package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;

import app.template.BaseTemplate;
import app.template.TemplateFactory;

import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 协议模型和bundle之间的转换类
 */
public class BundleConverter {
    /**
     * A null SceneInfo gives a null Bundle. extra2 is stored under the query key and extra3 under
     * the url key, so getQuery and getUrl read them back.
     */
    public static Bundle toBundle(SceneInfo sceneInfo) {
        if (sceneInfo == null) return null;
        Bundle bundle = new Bundle();
        bundle.putInt("extra_key_scene", sceneInfo.scene);
        bundle.putInt("extra_key_subscene", sceneInfo.subscene);
        bundle.putInt("extra_key_action", sceneInfo.userAction);
        bundle.putString("extra_key_channel", sceneInfo.channel);
        bundle.putString("extra_key_query", sceneInfo.extra2);
        bundle.putString("extra_key_url", sceneInfo.extra3);
        return bundle;
    }

    public static int getAction(Bundle extra) {
        if (extra != null && extra.containsKey("extra_key_action")) {
            return extra.getInt("extra_key_action");
        }
        return 0;
    }

    public static String getChannel(Bundle bundle) {
        if (bundle != null && bundle.containsKey("extra_key_channel")) {
            return bundle.getString("extra_key_channel");
        }
        return null;
    }

    /**
     * toBundle never writes this key, so it is only present when the caller put it into the Bundle
     * directly.
     */
    public static String getInitialTemplateList(Bundle bundle) {
        if (bundle != null && bundle.containsKey("extra_key_initial_template_list")) {
            return bundle.getString("extra_key_initial_template_list");
        }
        return null;
    }

    public static String getQuery(Bundle extras) {
        if (extras != null && extras.containsKey("extra_key_query")) {
            return extras.getString("extra_key_query");
        }
        return null;
    }

    public static int getScene(Bundle extras) {
        if (extras != null && extras.containsKey("extra_key_scene")) {
            return extras.getInt("extra_key_scene");
        }
        return 0;
    }

    public static int getSubscene(Bundle extras) {
        if (extras != null && extras.containsKey("extra_key_subscene")) {
            return extras.getInt("extra_key_subscene");
        }
        return 0;
    }

    public static String getUrl(Bundle bundle) {
        if (bundle != null && bundle.containsKey("extra_key_url")) {
            return bundle.getString("extra_key_url");
        }
        return null;
    }

    /**
     * Every field is read through the getters, so a Bundle without a key still yields a SceneInfo
     * with 0 or null in that field, not an exception.
     */
    public static SceneInfo toProtocol(Bundle extra) {
        if (extra == null) return null;
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.scene = getScene(extra);
        sceneInfo.subscene = getSubscene(extra);
        sceneInfo.userAction = getAction(extra);
        sceneInfo.channel = getChannel(extra);
        sceneInfo.extra2 = getQuery(extra);
        sceneInfo.extra3 = getUrl(extra);
        return sceneInfo;
    }

    /**
     * Returns null for a null or empty string; otherwise returns a list, which may be empty.
     */
    public static List<BaseTemplate> parseTemplateList(String initialTemplateList) {
        if (!TextUtils.isEmpty(initialTemplateList)) {
            List<BaseTemplate> templateList = new ArrayList<>();
            // The try wraps the whole loop, so one malformed element stops parsing and the list
            // keeps only the templates built before it; for example, invalid JSON gives an empty
            // list.
            try {
                JSONArray array = new JSONArray(initialTemplateList);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        String json = array.getString(i);
                        // A null father marks the template as top-level; elements that the factory
                        // cannot build come back null and are skipped.
                        BaseTemplate template = TemplateFactory.create(null, json);
                        if (template != null) {
                            templateList.add(template);
                        }
                    }
                }
            } catch (Exception e) {
                // ignore it, do not handle it.
            }
            return templateList;
        }
        return null;
    }
}
