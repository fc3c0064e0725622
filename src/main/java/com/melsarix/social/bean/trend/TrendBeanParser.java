/*
 * Builds a TrendBean from one feed JSON object field by field, sending nested users, projects,
 * videos, donations, comments and images to their own static parsers and turning title and content
 * into styled text. Optional keys are each checked for presence and JSON null before reading and
 * are left null or -1 when absent; id, created and entity are read without that check. appendSpans
 * turns arrays of text pieces with an optional color and url into ForegroundColorSpan and
 * TrendLinkSpan ranges, which TrendBean.register later connects to a listener.
 */
package com.melsarix.social.bean.trend;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.common.CoverBeanDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述：朋友圈动态数据解析器
 */
public class TrendBeanParser implements JsonDeserializer<TrendBean> {

    @Override
    public TrendBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsonContext) throws JsonParseException {
        // Any element that is not a JSON object makes this cast throw ClassCastException.
        JsonObject jsonObject = (JsonObject) json;

        String message = null;
        if (jsonObject.has("message")) {
            if (!jsonObject.get("message").isJsonNull()) {
                message = jsonObject.getAsJsonPrimitive("message").getAsString();
            }
        }

        String chainId = null;
        if (jsonObject.has("chain_id")) {
            if (!jsonObject.get("chain_id").isJsonNull()) {
                chainId = jsonObject.getAsJsonPrimitive("chain_id").getAsString();
            }
        }

        // -1 rather than 0, so a missing or null love_point can be told apart from a sent 0.
        int lovePoint = -1;
        if (jsonObject.has("love_point")) {
            if (!jsonObject.get("love_point").isJsonNull()) {
                lovePoint = jsonObject.getAsJsonPrimitive("love_point").getAsInt();
            }
        }

        int addedLovePoint = -1;
        if (jsonObject.has("added_love_point")) {
            if (!jsonObject.get("added_love_point").isJsonNull()) {
                addedLovePoint = jsonObject.getAsJsonPrimitive("added_love_point").getAsInt();
            }
        }

        // Same -1 default as lovePoint; TrendBean's own field default is 0.
        int block = -1;
        if (jsonObject.has("block")) {
            if (!jsonObject.get("block").isJsonNull()) {
                block = jsonObject.getAsJsonPrimitive("block").getAsInt();
            }
        }

        String projectUuid = null;
        if (jsonObject.has("project_uuid")) {
            if (!jsonObject.get("project_uuid").isJsonNull()) {
                projectUuid = jsonObject.getAsJsonPrimitive("project_uuid").getAsString();
            }
        }
        String commentId = null;
        if (jsonObject.has("comment_id")) {
            if (!jsonObject.get("comment_id").isJsonNull()) {
                commentId = jsonObject.getAsJsonPrimitive("comment_id").getAsString();
            }
        }
        // id, created and entity are required: a missing key makes getAsJsonPrimitive return null,
        // and the next call throws NullPointerException, failing the whole item.
        String id = jsonObject.getAsJsonPrimitive("id").getAsString();
        // A non-numeric string here makes getAsInt throw NumberFormatException; the value is
        // stored as sent, with no unit conversion.
        int created = jsonObject.getAsJsonPrimitive("created").getAsInt();
        String context = null;
        if (jsonObject.has("context")) {
            if (!jsonObject.get("context").isJsonNull()) {
                context = jsonObject.getAsJsonPrimitive("context").getAsString();
            }
        }
        String type = null;
        if (jsonObject.has("type")) {
            if (!jsonObject.get("type").isJsonNull()) {
                type = jsonObject.getAsJsonPrimitive("type").getAsString();
            }
        }
        String entity = jsonObject.getAsJsonPrimitive("entity").getAsString();
        SpannableStringBuilder title = null;
        if (jsonObject.has("title")) {
            if (!jsonObject.get("title").isJsonNull()) {
                // title is one flat array of pieces, so appendSpans runs once on an empty builder
                // and adds no leading newline.
                final JsonArray array = jsonObject.getAsJsonArray("title");
                title = new SpannableStringBuilder();
                appendSpans(title, array);
            }
        }
        TrendUserBean user = null;
        if (jsonObject.has("user")) {
            if (!jsonObject.get("user").isJsonNull()) {
                user = TrendUserParser.parseUser(jsonObject.getAsJsonObject("user"));
            }
        }
        TrendVideoBean video = null;
        if (jsonObject.has("video")) {
            if (!jsonObject.get("video").isJsonNull()) {
                video = TrendVideoParser.parseVideo(jsonObject.getAsJsonObject("video"));
            }
        }
        TrendProjectBean project = null;
        if (jsonObject.has("project")) {
            if (!jsonObject.get("project").isJsonNull()) {
                project = TrendProjectParser.parseProject(jsonObject.getAsJsonObject("project"));
            }
        }
        TrendDonateBean donate = null;
        if (jsonObject.has("donate")) {
            if (!jsonObject.get("donate").isJsonNull()) {
                donate = TrendDonateParser.parseDonate(jsonObject.getAsJsonObject("donate"));
            }
        }
        SpannableStringBuilder content = null;
        if (jsonObject.has("content")) {
            if (!jsonObject.get("content").isJsonNull()) {
                // content is an array of arrays, and each inner array is one line, so
                // [[{"text":"a"}],[{"text":"b"}]] gives "a\nb"; an entry that is not an array
                // makes getAsJsonArray throw.
                final JsonArray array = jsonObject.getAsJsonArray("content");
                content = new SpannableStringBuilder();
                for (JsonElement element : array) {
                    appendSpans(content, element.getAsJsonArray());
                }
            }
        }
        List<TrendCommentBean> comments = null;
        if (jsonObject.has("comments")) {
            if (!jsonObject.get("comments").isJsonNull()) {
                comments = parseComments(jsonObject.getAsJsonArray("comments"));
            }
        }
        List<CommonCoverBean> images = null;
        if (jsonObject.has("images")) {
            if (!jsonObject.get("images").isJsonNull()) {
                images = parseImages(jsonObject.getAsJsonArray("images"));
            }
        }
        // All values are read into locals first and assigned together, so a throw while reading
        // any key produces no bean at all.
        TrendBean bean = new TrendBean();
        bean.block = block;
        bean.projectUuid = projectUuid;
        bean.commentId = commentId;
        bean.id = id;
        bean.created = created;
        bean.type = type;
        bean.entity = entity;
        bean.title = title;
        bean.user = user;
        bean.project = project;
        bean.content = content;
        bean.comments = comments;
        bean.images = images;
        bean.context = context;
        bean.donate = donate;
        bean.video = video;
        bean.addedLovePoint = addedLovePoint;
        bean.lovePoint = lovePoint;
        bean.chainId = chainId;
        bean.message = message;

        if (comments != null) {
            // With 4 comments showMoreComment stays false, and with 5 or more it becomes true; a
            // missing comments key also leaves it false.
            if (comments.size() >= 5) {
                bean.showMoreComment = true;
            }
        }
        return bean;
    }

    /**
     * Each entry is cast to JsonObject and handed to TrendCommentParser.parseComment, keeping
     * array order; a non-object entry throws ClassCastException.
     */
    private List<TrendCommentBean> parseComments(JsonArray array) {
        final int size = array.size();
        List<TrendCommentBean> comments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            comments.add(TrendCommentParser.parseComment((JsonObject) array.get(i)));
        }
        return comments;
    }

    /**
     * Same pattern as parseComments, with CoverBeanDeserializer.parseCover building each image.
     */
    private List<CommonCoverBean> parseImages(JsonArray array) {
        final int size = array.size();
        List<CommonCoverBean> images = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            images.add(CoverBeanDeserializer.parseCover((JsonObject) array.get(i)));
        }
        return images;
    }

    /**
     * Appends one line of text pieces to builder, each optionally colored and linked; a piece with
     * empty text is skipped entirely, so its color and url are ignored.
     */
    private void appendSpans(SpannableStringBuilder builder, JsonArray array) {
        // The separator goes before the line, so the first line gets none; it is added even when
        // this line adds no text, so an empty inner array still yields a newline.
        if (builder.length() > 0) {
            builder.append("\n");
        }
        for (JsonElement element : array) {
            JsonObject jsonObject = element.getAsJsonObject();
            String spanText = null;
            if (jsonObject.has("text")) {
                if (!jsonObject.get("text").isJsonNull()) {
                    spanText = jsonObject.getAsJsonPrimitive("text").getAsString();
                }
            }
            String spanColor = null;
            if (jsonObject.has("color")) {
                if (!jsonObject.get("color").isJsonNull()) {
                    spanColor = jsonObject.getAsJsonPrimitive("color").getAsString();
                }
            }
            String spanUrl = null;
            if (jsonObject.has("url")) {
                if (!jsonObject.get("url").isJsonNull()) {
                    spanUrl = jsonObject.getAsJsonPrimitive("url").getAsString();
                }
            }
            if (TextUtils.isEmpty(spanText)) {
                continue;
            }
            // The start offset is taken before appending, so builder "ab" plus text "cd" gives the
            // span range 2 to 4.
            final int index = builder.length();
            builder.append(spanText);
            // A piece with no color gets neither a color span nor a link, even if it has a url.
            if (TextUtils.isEmpty(spanColor)) {
                continue;
            }
            try {
                // Color.parseColor throws IllegalArgumentException on an unrecognized string; the
                // catch below swallows it, keeping the plain text but dropping both spans.
                final int colorInt = Color.parseColor(spanColor);
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text that later pieces
                // append right after it.
                builder.setSpan(new ForegroundColorSpan(colorInt), index, index + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(spanUrl)) {
                    // The link span starts with no listener, so clicks do nothing until
                    // TrendBean.register sets one.
                    builder.setSpan(new TrendLinkSpan(spanUrl), index, index + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
