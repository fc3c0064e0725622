/*
 * Moves request parameters between a RequestData and an Android Bundle under fixed extra_key_*
 * keys, and turns a JSON array string into BaseTemplate objects. toBundle and fromBundle form a
 * pair, and fromBundle reads every field through the getters below. Because each getter falls back
 * to 0 or null when its key is absent, a Bundle missing some keys still yields a fully built
 * object.
 */
package com.lantanor.template.sdk.args;

import android.os.Bundle;
import android.text.TextUtils;

import app.template.BaseTemplate;
import app.template.TemplateFactory;
import com.lantanor.template.sdk.protocol.data.RequestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BundleArgs {
    /**
     * Every getter returns 0 for ints or null for strings when the Bundle is null or the key is
     * absent, so an absent value and an explicit 0 look the same to callers.
     */
    public static int getScene(Bundle args) {
        if (args == null || !args.containsKey("extra_key_scene")) {
            return 0;
        }
        return args.getInt("extra_key_scene");
    }

    public static int getSubscene(Bundle args) {
        if (args == null || !args.containsKey("extra_key_subscene")) {
            return 0;
        }
        return args.getInt("extra_key_subscene");
    }

    public static int getAction(Bundle args) {
        if (args == null || !args.containsKey("extra_key_action")) {
            return 0;
        }

        return args.getInt("extra_key_action");
    }

    public static String getChannel(Bundle args) {
        if (args == null || !args.containsKey("extra_key_channel")) {
            return null;
        }

        return args.getString("extra_key_channel");
    }

    public static String getQuery(Bundle args) {
        if (args == null || !args.containsKey("extra_key_query")) {
            return null;
        }

        return args.getString("extra_key_query");
    }

    public static String getUrl(Bundle args) {
        if (args == null || !args.containsKey("extra_key_url")) {
            return null;
        }

        return args.getString("extra_key_url");
    }

    /**
     * toBundle never writes this key, so a caller must put the JSON text here itself;
     * parseTemplates can then turn it into templates.
     */
    public static String getInitialTemplateList(Bundle args) {
        if (args == null || !args.containsKey("extra_key_initial_template_list")) {
            return null;
        }

        return args.getString("extra_key_initial_template_list");
    }

    /**
     * Writes all six request fields; channel, query and base URL are stored as given, null
     * included.
     */
    public static Bundle toBundle(RequestData data) {
        if (data == null) {
            return null;
        }

        Bundle args = new Bundle();
        args.putInt("extra_key_scene", data.scene);
        args.putInt("extra_key_subscene", data.subscene);
        args.putInt("extra_key_action", data.action);
        args.putString("extra_key_channel", data.channel);
        args.putString("extra_key_query", data.query);
        args.putString("extra_key_url", data.baseUrl);

        return args;
    }

    /**
     * A null Bundle gives null, not an empty request.
     */
    public static RequestData fromBundle(Bundle args) {
        if (args == null) {
            return null;
        }

        RequestData data = new RequestData();
        data.scene = getScene(args);
        data.subscene = getSubscene(args);
        data.action = getAction(args);
        data.channel = getChannel(args);
        data.query = getQuery(args);
        data.baseUrl = getUrl(args);

        return data;
    }

    /**
     * Empty or null text gives null, while text that is not a JSON array gives an empty list
     * because the exception is swallowed. Each element is read as a string, so an object element
     * reaches the factory as its JSON text, and elements the factory rejects are skipped. Any
     * exception ends the loop but keeps the templates already added.
     */
    public static List<BaseTemplate> parseTemplates(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        List<BaseTemplate> templates = new ArrayList<>();
        try {
            JSONArray templateArray = new JSONArray(json);
            if (templateArray != null && templateArray.length() > 0) {
                int arrayLen = templateArray.length();
                for (int i = 0; i < arrayLen; i++) {
                    String singleJson = templateArray.getString(i);
                    BaseTemplate template = TemplateFactory.create(null, singleJson);
                    if (template != null) {
                        templates.add(template);
                    }
                }
            }
        } catch (Exception e) {

        }

        return templates;
    }
}
