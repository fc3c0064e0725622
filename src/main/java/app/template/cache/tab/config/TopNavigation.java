/*
 * Holds a navigation type and its list of child templates. create parses the children from raw
 * template JSON using the full creation context. fromJson rebuilds them from the structure that
 * toJson writes, so a top navigation can pass through the cache and back. Both factory methods
 * return null for null input.
 */
package app.template.cache.tab.config;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;

import java.util.List;

import org.json.JSONObject;

public class TopNavigation {

    public String type;

    public List<TemplateBase> templates;

    public static TopNavigation create(Context context, String sign, long indexInParent, long totalInParent, int currentPosition, UrlBuilderBase builder, ListingPayload payload, TemplateBase configTemplate, int templateIndex, int count, JSONObject json) {
        if (json == null) {
            return null;
        }

        TopNavigation config = new TopNavigation();
        config.type = JsonUtils.getString(json, "type");
        // A missing "templates" key gives a null array to the parser; the parent argument is
        // passed as null.
        config.templates = TemplateParser.parseChildTemplates(
                context,
                sign,
                indexInParent,
                totalInParent,
                builder,
                payload,
                null,
                json.optJSONArray("templates"));
        return config;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putString(json, "type", this.type);
        // The key names match those fromJson reads, so toJson output can be fed straight back into
        // it.
        JsonUtils.putJsonArray(json, "templates", TemplateBase.listToJson(this.templates));
        return json;
    }

    public static TopNavigation fromJson(TemplateBase parent, JSONObject json) {
        if (json == null) {
            return null;
        }

        TopNavigation config = new TopNavigation();
        config.type = JsonUtils.getString(json, "type");
        // Rebuilds the children from their serialized form with a null parent, as create also
        // passes.
        config.templates = TemplateBase.jsonToList(null, json.optJSONArray("templates"));
        return config;
    }
}
