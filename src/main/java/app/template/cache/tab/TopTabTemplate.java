/*
 * Reads a top-tab template's display name, channel and view type from its attribute object. create
 * does this for a freshly built template, and createFromJson does the same after rebuilding the
 * base state from stored JSON. Both paths read the same keys in the same order. toJson adds
 * nothing beyond the base-class output, and the string methods wrap the JSON methods and turn
 * failures into null.
 */
package app.template.cache.tab;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

public class TopTabTemplate extends TemplateBase {

    /**
     * Taken from the "display_name" attribute.
     */
    public String displayName;

    /**
     * Taken from the "view_type" attribute.
     */
    public String viewType;

    @Override
    public TemplateBase create(Context context, String sign, long indexInParent, long totalInParent, int currentPosition, UrlBuilderBase builder, ListingPayload payload, TemplateBase configTemplate, int templateIndex, int count, JSONObject attr) {
        // Returns before touching base-class state, so a null attribute object leaves this
        // instance unchanged.
        if (attr == null) {
            return null;
        }

        // Must run first, because every read below uses this.attr.
        super.superCreate(context, sign, indexInParent, totalInParent, currentPosition, builder, payload, configTemplate, templateIndex, count, attr);

        String name = JsonUtils.getString(this.attr, "name");
        this.displayName = JsonUtils.getString(this.attr, "display_name");
        int scene = this.attr.optInt("scene");
        int subscene = this.attr.optInt("subscene");
        // channel is inherited from TemplateBase and is set here from the "channel" attribute.
        this.channel = JsonUtils.getString(this.attr, "channel");
        this.viewType = JsonUtils.getString(this.attr, "view_type");
        String viewParams = JsonUtils.getString(this.attr, "view_params");
        return this;
    }

    @Override
    public List<TemplateBase> optionalConvertGroup() {
        return null;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase parent, JSONObject json) {

        try {
            // Any Throwable from the base rebuild or the reads below is caught, and the method
            // returns null.
            super.superCreateFromJson(parent, json);

            String name = JsonUtils.getString(this.attr, "name");
            this.displayName = JsonUtils.getString(this.attr, "display_name");
            int scene = this.attr.optInt("scene");
            int subscene = this.attr.optInt("subscene");
            this.channel = JsonUtils.getString(this.attr, "channel");
            this.viewType = JsonUtils.getString(this.attr, "view_type");
            String viewParams = JsonUtils.getString(this.attr, "view_params");
            return this;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase parent, String jsonString) {
        try {
            // Invalid JSON text throws inside the try, so the caller gets null rather than an
            // exception.
            return createFromJson(parent, new JSONObject(jsonString));
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // Only base-class state is written; the fields declared in this class are not stored
        // separately.
        return super.superToJson();
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        if (json != null) {
            return json.toString();
        }
        return null;
    }
}
