/*
 * Describes a top navigation block as a type string plus a list of child templates. parse builds
 * the children with TemplateParser from server data, and toJson writes the type and children out.
 * parseJson rebuilds them from that JSON through TemplateBase.jsonToList. Both parsers return null
 * for null input.
 */
package com.business.modulation.sdk.cache.template.element;

import android.content.Context;

import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.business.modulation.sdk.response.ResponseData;
import com.business.modulation.sdk.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class TopNavigation {

    public String type;
    public List<TemplateBase> templates;

    public static TopNavigation parse(Context context, String scene, long sceneInfoId, long subsc, int version, RequestSpec requestSpec, ResponseData param, TemplateBase parentTemplate, int index, int level, JSONObject data) {
        if (data == null) {
            return null;
        }
        TopNavigation topNavigation = new TopNavigation();
        topNavigation.type = JsonUtils.getString(data, "type");
        // Children get no parent template, and the version, parentTemplate, index and level
        // arguments are not used here.
        topNavigation.templates = TemplateParser.parseChildTemplates(context, scene, sceneInfoId, subsc, requestSpec, param, null, data.optJSONArray("templates"));
        return topNavigation;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putString(json, "type", type);
        // Children are written with listToJson so parseJson can read them back with jsonToList.
        JsonUtils.putJsonArray(json, "templates", TemplateBase.listToJson(templates));
        return json;
    }

    public static TopNavigation parseJson(TemplateBase parent, JSONObject json) {
        if (json == null) {
            return null;
        }
        TopNavigation navigation = new TopNavigation();
        navigation.type = JsonUtils.getString(json, "type");
        // The parent argument is not passed on, so rebuilt children also get a null parent, as in
        // parse.
        navigation.templates = TemplateBase.jsonToList(null, json.optJSONArray("templates"));
        return navigation;
    }
}
