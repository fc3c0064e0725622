/*
 * Turns one feed entry JSON object into a TrendBean. parseTrendBean reads scalar fields directly,
 * builds title and content as styled text through appendSpans, and hands nested user, video,
 * project, donate, comment and image objects to the static parse methods of their own
 * deserializers. Each bean is built fresh from local values and nothing is kept between calls, so
 * one instance can serve any number of parses. The LinkSpans it creates carry no listener;
 * TrendBean.register attaches one afterwards.
 */
package com.melsarix.social.bean.trend;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.common.CommonCoverDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TrendBeanDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // typeOfT and context are not used; the result is always a TrendBean.
        return parseTrendBean(json, typeOfT, context);
    }

    public TrendBean parseTrendBean(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast throws ClassCastException when the element is not an object, such as a JSON
        // array or the JSON null literal.
        JsonObject jsonObject = (JsonObject) json;
        String message = null;
        if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()){
            message = jsonObject.getAsJsonPrimitive("message").getAsString();
        }
        String chainId = null;
        if (jsonObject.has("chain_id") && !jsonObject.get("chain_id").isJsonNull()){
            chainId = jsonObject.getAsJsonPrimitive("chain_id").getAsString();
        }

        // The three counters default to -1, not 0, when the key is missing or holds JSON null.
        int lovePoint = -1;
        if (jsonObject.has("love_point") && !jsonObject.get("love_point").isJsonNull()){
            lovePoint = jsonObject.getAsJsonPrimitive("love_point").getAsInt();
        }
        int addedLovePoint = -1;
        if (jsonObject.has("added_love_point") && !jsonObject.get("added_love_point").isJsonNull()){
            addedLovePoint = jsonObject.getAsJsonPrimitive("added_love_point").getAsInt();
        }
        int block = -1;
        if (jsonObject.has("block") && !jsonObject.get("block").isJsonNull()){
            block = jsonObject.getAsJsonPrimitive("block").getAsInt();
        }
        String projectUuid = null;
        if (jsonObject.has("project_uuid") && !jsonObject.get("project_uuid").isJsonNull()){
            projectUuid = jsonObject.getAsJsonPrimitive("project_uuid").getAsString();
        }
        String commentId = null;
        if (jsonObject.has("comment_id") && !jsonObject.get("comment_id").isJsonNull()){
            commentId = jsonObject.getAsJsonPrimitive("comment_id").getAsString();
        }
        // id, created and, below, entity are read without a presence check: a missing key makes
        // getAsJsonPrimitive return null and the parse fails with NullPointerException.
        String id = jsonObject.getAsJsonPrimitive("id").getAsString();
        int created = jsonObject.getAsJsonPrimitive("created").getAsInt();
        String contextId = null;
        if (jsonObject.has("context") && !jsonObject.get("context").isJsonNull()){
            contextId = jsonObject.getAsJsonPrimitive("context").getAsString();
        }
        String type = null;
        if (jsonObject.has("type") && !jsonObject.get("type").isJsonNull()){
            type = jsonObject.getAsJsonPrimitive("type").getAsString();
        }
        String entity = jsonObject.getAsJsonPrimitive("entity").getAsString();
        // title is one array of text pieces passed to appendSpans once; since the builder is new
        // and empty, no leading newline is added.
        SpannableStringBuilder title = null;
        if (jsonObject.has("title") && !jsonObject.get("title").isJsonNull()) {
            final JsonArray array = jsonObject.getAsJsonArray("title");
            title = new SpannableStringBuilder();
            appendSpans(title, array);
        }
        TrendUserBean user = null;
        if (jsonObject.has("user") && !jsonObject.get("user").isJsonNull()){
            final JsonObject userObj = jsonObject.getAsJsonObject("user");
            user = TrendUserDeserializer.parseUser(userObj);
        }
        TrendVideoBean video = null;
        if (jsonObject.has("video") && !jsonObject.get("video").isJsonNull()){
            final JsonObject videoObj = jsonObject.getAsJsonObject("video");
            video = TrendVideoDeserializer.parseVideo(videoObj);
        }
        TrendProjectBean project = null;
        if (jsonObject.has("project") && !jsonObject.get("project").isJsonNull()){
            final JsonObject projectObj = jsonObject.getAsJsonObject("project");
            project = TrendProjectDeserializer.parseProject(projectObj);
        }
        TrendDonateBean donate = null;
        if (jsonObject.has("donate") && !jsonObject.get("donate").isJsonNull()){
            final JsonObject donateObj = jsonObject.getAsJsonObject("donate");
            donate = TrendDonateDeserializer.parseDonate(donateObj);
        }
        // content is an array of rows, each itself an array of pieces, and appendSpans puts a
        // newline before a row whenever the builder is already non-empty, so rows
        // [[{text:"A"}],[{text:"B"}]] give "A\nB". A first row with only empty pieces leaves the
        // builder empty, so the next row gets no newline; a later empty row still adds its
        // newline.
        SpannableStringBuilder content = null;
        if (jsonObject.has("content") && !jsonObject.get("content").isJsonNull()){
            JsonArray array = jsonObject.getAsJsonArray("content");
            content = new SpannableStringBuilder();
            for (JsonElement entry : array) {
                JsonArray itemArray = entry.getAsJsonArray();
                appendSpans(content, itemArray);
            }
        }
        List<TrendCommentBean> comments = null;
        if (jsonObject.has("comments") && !jsonObject.get("comments").isJsonNull()){
            final JsonArray array = jsonObject.getAsJsonArray("comments");
            comments = parseComments(array);
        }
        List<CommonCoverBean> images = null;
        if (jsonObject.has("images") && !jsonObject.get("images").isJsonNull()){
            final JsonArray array = jsonObject.getAsJsonArray("images");
            images = parseImages(array);
        }

        // The bean is filled only after every field has parsed, so any exception leaves no partly
        // built TrendBean behind.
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
        bean.context = contextId;
        bean.donate = donate;
        bean.video = video;
        bean.addedLovePoint = addedLovePoint;
        bean.lovePoint = lovePoint;
        bean.chainId = chainId;
        bean.message = message;
        // five or more loaded comments enable the "more comments" entry
        if (bean.comments!=null && bean.comments.size()>=5) {
            bean.showMoreComment = true;
        }
        return bean;
    }

    /**
     * Appends each piece's text and, when it has a color, a ForegroundColorSpan over exactly that
     * text; a url adds a LinkSpan over the same range, but only if a color was given and parsed.
     * Pieces with empty or missing text are skipped entirely, so their color and url are ignored.
     */
    private void appendSpans(SpannableStringBuilder ssb, JsonArray array) {
        if (ssb.length() > 0) ssb.append("\n");

        for (JsonElement element : array) {
            JsonObject obj = element.getAsJsonObject();
            String text = null;
            if (obj.has("text") && !obj.get("text").isJsonNull()){
                text = obj.getAsJsonPrimitive("text").getAsString();
            }
            String color = null;
            if (obj.has("color") && !obj.get("color").isJsonNull()){
                color = obj.getAsJsonPrimitive("color").getAsString();
            }
            String url = null;
            if (obj.has("url") && !obj.get("url").isJsonNull()){
                url = obj.getAsJsonPrimitive("url").getAsString();
            }

            if (TextUtils.isEmpty(text)) {
                continue;
            }

            // index is taken before appending, so the range index to index + text.length() covers
            // just this piece; with ssb "ab" and text "cd", the spans cover 2 to 4.
            int index = ssb.length();
            ssb.append(text);

            if (TextUtils.isEmpty(color)) {
                continue;
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // catch then leaves the piece's text in place with no color and no link.
            try {
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (!TextUtils.isEmpty(url)) {
                    ssb.setSpan(new LinkSpan(url), index, index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Each element is cast to JsonObject and parsed by TrendCommentDeserializer.parseComment;
     * order is kept and the list is presized to the array length.
     */
    private List<TrendCommentBean> parseComments(JsonArray array) {
        final int size = array.size();
        List<TrendCommentBean> comments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            TrendCommentBean commentBean = TrendCommentDeserializer.parseComment((JsonObject)array.get(i));
            comments.add(commentBean);
        }
        return comments;
    }
    /**
     * Same pattern as parseComments, with CommonCoverDeserializer.coverFromJson building each
     * image entry.
     */
    private List<CommonCoverBean> parseImages(JsonArray array) {
        final int size = array.size();
        List<CommonCoverBean> images = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            CommonCoverBean coverBean = CommonCoverDeserializer.coverFromJson((JsonObject)array.get(i));
            images.add(coverBean);
        }
        return images;
    }

}
