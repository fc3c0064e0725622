/*
 * Holds user fields such as uuid, user id, nickname, phone, avatar thumbnail, signature and email,
 * all read from the inherited attr object. initAttribute is the single reader that both creation
 * paths share, and it runs only after base setup. createFromJsonString parses text and delegates
 * to createFromJson, and serialization goes through superToJson only.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息
 */
public class Template1200 extends TemplateBase {

    public String uuid;
    public String userId;
    public String nickname;
    public String phone;
    public String avatarThumb;
    public String signature;
    public String email;

    /**
     * Maps snake_case keys to camelCase fields, for example "user_id" to userId and "avatar_thumb"
     * to avatarThumb. It reads attr, so base setup must come first.
     */
    private void initAttribute() {
        uuid = JsonUtils.getString(attr, "uuid");
        userId = JsonUtils.getString(attr, "user_id");
        nickname = JsonUtils.getString(attr, "nickname");
        phone = JsonUtils.getString(attr, "phone");
        avatarThumb = JsonUtils.getString(attr, "avatar_thumb");
        signature = JsonUtils.getString(attr, "signature");
        email = JsonUtils.getString(attr, "email");
    }

    @Override
    public TemplateBase create(Context context, String category, long eid, long bid, int count, UrlBuilderBase urls, ListingPayload payload, TemplateBase father, int level, int index, JSONObject json) {
        // A null json yields null before base setup.
        if (json == null) {
            return null;
        }
        super.superCreate(context, category, eid, bid, count, urls, payload, father, level, index, json);
        initAttribute();
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase tmplt, JSONObject json) {
        // Base setup and initAttribute share one guard, so a failure in either returns null;
        // create has no such guard.
        try {
            superCreateFromJson(tmplt, json);
            initAttribute();
        } catch (Throwable t) {
            return null;
        }
        return this;
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase tmplt, String json) {
        try {
            // Text that cannot be parsed returns null.
            return createFromJson(tmplt, new JSONObject(json));
        } catch (Throwable t) {
            return null;
        }
    }


    @Override
    public JSONObject toJson() {
        // None of the user fields are added to this output.
        return super.superToJson();
    }

    @Override
    public String toJsonString() {
        JSONObject json = toJson();
        return (json != null ? json.toString() : null);
    }


    @Override
    public List<TemplateBase> optionalConvertGroup() {
        // Returns null: this template offers no converted group.
        return null;
    }
}
