/*
 * Hand-written Gson deserializer that builds a ProjectTemplateBean from a server JSON object. It
 * reads each key into a local, applying a default when the key is missing or null, then assigns
 * every field declared in ProjectTemplateBean at the end. Nested users, covers, tags, item types
 * and attribute tags go to the static parsers of their own deserializers rather than through the
 * Gson context. uuid, template and title are the only keys required to be present and non-null.
 */
package com.melsarix.social.bean.project.template;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.account.user.UserBeanDeserializer;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.common.CoverBeanDeserializer;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.bean.tag.TagBeanParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProjectTemplateBeanDeserializer implements JsonDeserializer<ProjectTemplateBean> {

    @Override
    public ProjectTemplateBean deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
        // uuid, template and title are read without a presence check. A missing key makes
        // getAsJsonPrimitive return null and the call fails with NullPointerException, while an
        // explicit JSON null fails the cast to JsonPrimitive with ClassCastException. The cast on
        // this line throws ClassCastException if the element itself is not an object.
        JsonObject jsonObject = (JsonObject) json;

        //uuid
        String uuid = jsonObject.getAsJsonPrimitive("uuid").getAsString();

        //template
        String template = jsonObject.getAsJsonPrimitive("template").getAsString();

        //title
        String title = jsonObject.getAsJsonPrimitive("title").getAsString();

        //created_at
        String createdAt = null;
        // Every optional key follows this pattern: has() rules out a missing key, and isJsonNull()
        // rules out an explicit null, which getAsJsonPrimitive would otherwise fail to cast. In
        // both cases the local keeps its default.
        if (jsonObject.has("created_at") && !jsonObject.get("created_at").isJsonNull()) {
            createdAt = jsonObject.getAsJsonPrimitive("created_at").getAsString();
        }

        //updated_at
        String updatedAt = null;
        if (jsonObject.has("updated_at") && !jsonObject.get("updated_at").isJsonNull()) {
            updatedAt = jsonObject.getAsJsonPrimitive("updated_at").getAsString();
        }

        //expired_at
        String expiredAt = null;
        if (jsonObject.has("expired_at") && !jsonObject.get("expired_at").isJsonNull()) {
            expiredAt = jsonObject.getAsJsonPrimitive("expired_at").getAsString();
        }

        //state
        int state = 0;
        if (jsonObject.has("state") && !jsonObject.get("state").isJsonNull()) {
            // getAsInt accepts both 2 and "2", but a non-numeric string like "open" throws
            // NumberFormatException, and nothing in this method catches it.
            state = jsonObject.getAsJsonPrimitive("state").getAsInt();
        }

        //total_amount
        String totalAmount = null;
        if (jsonObject.has("total_amount") && !jsonObject.get("total_amount").isJsonNull()) {
            // Amounts stay strings: a numeric 1000.5 becomes the text "1000.5", so no precision is
            // lost to a double here.
            totalAmount = jsonObject.getAsJsonPrimitive("total_amount").getAsString();
        }

        //current_amount
        String currentAmount = null;
        if (jsonObject.has("current_amount") && !jsonObject.get("current_amount").isJsonNull()) {
            currentAmount = jsonObject.getAsJsonPrimitive("current_amount").getAsString();
        }

        //backer_count
        int backerCount = 0;
        if (jsonObject.has("backer_count") && !jsonObject.get("backer_count").isJsonNull()) {
            backerCount = jsonObject.getAsJsonPrimitive("backer_count").getAsInt();
        }

        //follow_count
        int followCount = 0;
        if (jsonObject.has("follow_count") && !jsonObject.get("follow_count").isJsonNull()) {
            followCount = jsonObject.getAsJsonPrimitive("follow_count").getAsInt();
        }

        //share_count
        int shareCount = 0;
        if (jsonObject.has("share_count") && !jsonObject.get("share_count").isJsonNull()) {
            shareCount = jsonObject.getAsJsonPrimitive("share_count").getAsInt();
        }

        //progress
        double progress = 0.0;
        if (jsonObject.has("progress") && !jsonObject.get("progress").isJsonNull()) {
            // Accepts a number or a numeric string, so "0.75" yields 0.75.
            progress = jsonObject.getAsJsonPrimitive("progress").getAsDouble();
        }

        //backer
        List<String> backer = new ArrayList<>();
        if (jsonObject.has("backer") && !jsonObject.get("backer").isJsonNull()) {
            JsonArray backerArray = jsonObject.getAsJsonArray("backer");
            int backerNum = backerArray.size();
            for (int i = 0; i < backerNum; i++) {
                JsonElement backerElement = backerArray.get(i);
                // Each backer entry is taken as a string: 12 becomes "12". A nested object or
                // array in the list makes getAsString throw.
                backer.add(backerElement.getAsString());
            }
        }

        //tags
        List<TagBean> tags = new ArrayList<>();
        if (jsonObject.has("tags") && !jsonObject.get("tags").isJsonNull()) {
            JsonArray tagsArray = jsonObject.getAsJsonArray("tags");
            int tagNum = tagsArray.size();
            for (int i = 0; i < tagNum; i++) {
                JsonElement tagElement = tagsArray.get(i);
                // The cast needs every tag entry to be a JSON object; a string or null entry
                // throws ClassCastException.
                TagBean tag = TagBeanParser.parseTag((JsonObject) tagElement);
                tags.add(tag);
            }
        }

        //cover
        List<CommonCoverBean> covers = new ArrayList<>();
        if (jsonObject.has("cover") && !jsonObject.get("cover").isJsonNull()) {
            JsonArray coverArray = jsonObject.getAsJsonArray("cover");
            int coverNum = coverArray.size();
            for (int i = 0; i < coverNum; i++) {
                JsonElement coverElement = coverArray.get(i);
                // Same rule as the tags: each cover entry must be a JSON object.
                CommonCoverBean cover = CoverBeanDeserializer.parseCover((JsonObject) coverElement);
                covers.add(cover);
            }
        }


        //description
        String description = null;
        if (jsonObject.has("description") && !jsonObject.get("description").isJsonNull()) {
            description = jsonObject.getAsJsonPrimitive("description").getAsString();
        }

        //detail_url
        String detailUrl = null;
        if (jsonObject.has("detail_url") && !jsonObject.get("detail_url").isJsonNull()) {
            detailUrl = jsonObject.getAsJsonPrimitive("detail_url").getAsString();
        }

        //location
        String location = null;
        if (jsonObject.has("location") && !jsonObject.get("location").isJsonNull()) {
            location = jsonObject.getAsJsonPrimitive("location").getAsString();
        }

        //annualized_yield
        String annualizedYield = null;
        if (jsonObject.has("annualized_yield") && !jsonObject.get("annualized_yield").isJsonNull()) {
            annualizedYield = jsonObject.getAsJsonPrimitive("annualized_yield").getAsString();
        }

        //sell_ratio
        String sellRatio = null;
        if (jsonObject.has("sell_ratio") && !jsonObject.get("sell_ratio").isJsonNull()) {
            sellRatio = jsonObject.getAsJsonPrimitive("sell_ratio").getAsString();
        }

        //vip_period
        int vipPeriod = 0;
        if (jsonObject.has("vip_period") && !jsonObject.get("vip_period").isJsonNull()) {
            vipPeriod = jsonObject.getAsJsonPrimitive("vip_period").getAsInt();
        }

        //verify
        boolean verify = false;
        if (jsonObject.has("verify") && !jsonObject.get("verify").isJsonNull()) {
            // getAsBoolean returns a real JSON boolean as is, and otherwise parses the text. So
            // "true" gives true, but 1 gives false, because "1" is not "true".
            verify = jsonObject.getAsJsonPrimitive("verify").getAsBoolean();
        }

        //user
        UserBean user = null;
        if (jsonObject.has("user") && !jsonObject.get("user").isJsonNull()) {
            // The nested user is parsed by UserBeanDeserializer's static method, not through the
            // context, so any adapter registered for UserBean on the calling Gson is not
            // consulted.
            user = UserBeanDeserializer.parseUser(jsonObject.getAsJsonObject("user"));
        }

        //raise_days
        String raiseDays = null;
        if (jsonObject.has("raise_days") && !jsonObject.get("raise_days").isJsonNull()) {
            raiseDays = jsonObject.getAsJsonPrimitive("raise_days").getAsString();
        }

        //active
        int active = 1;
        if (jsonObject.has("active") && !jsonObject.get("active").isJsonNull()) {
            active = jsonObject.getAsJsonPrimitive("active").getAsInt();
        }


        //item_type
        ProjectItemType itemType = null;
        if (jsonObject.has("item_type") && !jsonObject.get("item_type").isJsonNull()) {
            // item_type must be a JSON object; a string value would fail inside getAsJsonObject.
            itemType = ProjectItemTypeDeserializer.parseItemType(jsonObject.getAsJsonObject("item_type"));
        }

        //attr_tags
        List<ProjectAttrTag> attrTags = new ArrayList<>();
        if (jsonObject.has("attr_tags") && !jsonObject.get("attr_tags").isJsonNull()) {
            JsonArray attrTagsArray = jsonObject.getAsJsonArray("attr_tags");
            int attrTagNum = attrTagsArray.size();
            for (int i = 0; i < attrTagNum; i++) {
                JsonElement attrTagElement = attrTagsArray.get(i);
                ProjectAttrTag attrTag =
                        ProjectAttrTagDeserializer.parseAttrTag((JsonObject) attrTagElement);
                attrTags.add(attrTag);
            }
        }

        //current_user_followed
        boolean currentUserFollowed = false;
        if (jsonObject.has("current_user_followed") && !jsonObject.get
                ("current_user_followed").isJsonNull()) {
            // Same boolean rules as verify: only true or the text "true" give true.
            currentUserFollowed = jsonObject.getAsJsonPrimitive("current_user_followed").getAsBoolean();
        }

        //state_text
        String stateText = null;
        if (jsonObject.has("state_text") && !jsonObject.get("state_text").isJsonNull()) {
            stateText = jsonObject.getAsJsonPrimitive("state_text").getAsString();
        }

        //state_color
        String stateColor = null;
        if (jsonObject.has("state_color") && !jsonObject.get("state_color").isJsonNull()) {
            stateColor = jsonObject.getAsJsonPrimitive("state_color").getAsString();
        }

        //state_back_color
        String stateBackColor = null;
        if (jsonObject.has("state_back_color") && !jsonObject.get("state_back_color").isJsonNull()) {
            stateBackColor = jsonObject.getAsJsonPrimitive("state_back_color").getAsString();
        }

        //front_cover
        CommonCoverBean frontCover = null;
        if (jsonObject.has("front_cover") && !jsonObject.get("front_cover").isJsonNull()) {
            // Unlike cover, which is a list, front_cover is a single object and stays null when
            // absent.
            frontCover = CoverBeanDeserializer.parseCover(jsonObject.getAsJsonObject("front_cover"));
        }

        // The bean is built only after every key has been read, so any exception above leaves no
        // partly filled bean behind.
        ProjectTemplateBean bean = new ProjectTemplateBean();
        bean.uuid = uuid;
        bean.template = template;
        bean.title = title;
        bean.createdAt = createdAt;
        bean.updatedAt = updatedAt;
        bean.expiredAt = expiredAt;
        bean.state = state;
        bean.totalAmount = totalAmount;
        bean.currentAmount = currentAmount;
        bean.backerCount = backerCount;
        bean.followCount = followCount;
        bean.shareCount = shareCount;
        bean.progress = progress;
        bean.backer = backer;
        bean.cover = covers;
        bean.frontCover = frontCover;
        bean.raiseDays = raiseDays;
        bean.active = active;
        bean.description = description;
        bean.detailUrl = detailUrl;
        bean.location = location;
        bean.annualizedYield = annualizedYield;
        bean.sellRatio = sellRatio;
        bean.vipPeriod = vipPeriod;
        bean.verify = verify;
        bean.user = user;
        bean.tags = tags;
        bean.itemType = itemType;
        bean.attrTags = attrTags;
        bean.currentUserFollowed = currentUserFollowed;
        bean.stateText = stateText;
        bean.stateColor = stateColor;
        bean.stateBackColor = stateBackColor;
        return bean;
    }
}
