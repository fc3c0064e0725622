/*
 * Parses a media article template from the inherited attr object. From attr it reads the title, id
 * and counters. From the nested "content" object it reads a Gson-mapped VideoListBean.Content, the
 * article type, the collection id, the cover and the duration. Both creation paths run base setup
 * and then initData, and the article type decides whether the media URL and size come from the
 * video keys or the audio keys. createFromJsonString parses text and hands it to createFromJson,
 * and toJson writes only what superToJson produces.
 */
package com.business.modulation.sdk.model.templates;

import android.content.Context;
import android.text.TextUtils;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;
import app.util2.JsonUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.google.gson.annotations.SerializedName;
import com.melsarix.social.seriousIllness.bean.VideoListBean;
import com.melsarix.social.util.GsonHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Template102001 extends TemplateBase {

    //文章类型，a、ac 为音频，v、vc 为视频
    public static final String ARTICLE_TYPE_A  = "a";
    /**
     * These constants are the values compared in initData's switch; "t" has no case there, so a
     * "t" article gets no media URL or size.
     */
    public static final String ARTICLE_TYPE_T  = "t";
    public static final String ARTICLE_TYPE_V  = "v";
    public static final String ARTICLE_TYPE_AC = "ac";
    public static final String ARTICLE_TYPE_VC = "vc";
    //文章标题
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;
    //文章类型 (t, a, ac, v, vc)
    @SerializedName("articleType")
    public String articleType;
    @SerializedName("playNum")
    public int playNum;
    @SerializedName("collectionIndex")
    public int collectionIndex;
    @SerializedName("collectionAmount")
    public int collectionAmount;
    @SerializedName("communityId")
    public String communityId;
    @SerializedName("eid_1")
    public String eid_1;
    @SerializedName("channel_1")
    public String channel_1;
    @SerializedName("status_self_favorite")
    public int status_self_favorite;
    //媒体文件的封面
    @SerializedName("media_cover")
    public String media_cover;
    //媒体文件时长
    @SerializedName("media_time")
    public long media_time;
    //合集id
    @SerializedName("collection_id")
    public String collection_id;

    //媒体文件的大小
    @SerializedName("mediaSize")
    public long mediaSize;
    //媒体文件的url（视频为视频地址，音频为音频地址）
    @SerializedName("mediaUrl")
    public String mediaUrl;

    /**
     * Filled by Gson from the whole "content" object, separately from the fields that initData
     * pulls out by hand.
     */
    @SerializedName("content")
    public VideoListBean.Content content;

    public Template102001(){
        super();
    }

    @Override
    public TemplateBase create(Context context, String category, long eid, long bid, int count, UrlBuilderBase urls,
                               ListingPayload payload, TemplateBase father, int level, int index, JSONObject json) {
        // A null json yields null before base setup.
        if (json == null) {
            return null;
        }
        super.superCreate(context, category, eid, bid, count, urls, payload, father, level, index, json);
        // Only a JSONException from initData is caught here: it is printed and makes create return
        // null after base setup has run, while other exceptions propagate to the caller.
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    @Override
    public TemplateBase createFromJson(TemplateBase father, JSONObject json) {
        super.superCreateFromJson(father, json);
        // This path catches any Throwable, more broadly than create does.
        try {
            initData();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
        return this;
    }

    @Override
    public TemplateBase createFromJsonString(TemplateBase father, String json) {
        try {
            // An unparsable string is printed and returns null.
            return createFromJson(father, new JSONObject(json));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the inherited attr, so it must follow superCreate or superCreateFromJson. A field is
     * assigned only when its enclosing object is present; otherwise it keeps its earlier value.
     */
    private void initData() throws JSONException {
        playNum = JsonUtils.getInt(attr, "read_num_17");
        title = JsonUtils.getString(attr, "title");
        id = JsonUtils.getString(attr, "id");
        collectionIndex = JsonUtils.getInt(attr, "collection_index");
        communityId = JsonUtils.getString(attr, "eid_1");
        channel_1 = JsonUtils.getString(attr, "channel_1");
        status_self_favorite = JsonUtils.getInt(attr, "status_self_favorite");

        // optJSONObject returns null when "content" is missing or is not an object; in that case
        // the whole block below is skipped.
        JSONObject jsonObject1 = attr.optJSONObject("content");

        if (jsonObject1 != null) {
            content = GsonHelper.createGson().fromJson(jsonObject1.toString(), VideoListBean.Content.class);

            JSONObject articleInfo = jsonObject1.optJSONObject("article_info");
            if (articleInfo != null) {
                articleType = JsonUtils.getString(articleInfo, "article_type");
            }

            JSONObject collectionInfo = jsonObject1.optJSONObject("collection_info");
            if (collectionInfo != null) {
                collection_id = JsonUtils.getString(collectionInfo, "collection_id");
            }

            JSONObject mediaContent = jsonObject1.optJSONObject("media_content");
            if (mediaContent != null) {
                media_cover = JsonUtils.getString(mediaContent, "media_cover");
                media_time = JsonUtils.getLong(mediaContent, "media_time");
            }

            // The isEmpty check also keeps a null articleType out of the String switch, which
            // would otherwise throw.
            if (!TextUtils.isEmpty(articleType)) {
                // collection_amount is read from the same "collection_info" object that supplied
                // collection_id.
                JSONObject collection = jsonObject1.optJSONObject("collection_info");
                if (articleInfo != null) {
                    collectionAmount = JsonUtils.getInt(collection, "collection_amount");
                }
                // Example: article_type "vc" with media_content present reads mp4_ld_size and
                // mp4_ld_url, while "ac" reads mp3_size and mp3_url. Types without a case leave
                // mediaSize and mediaUrl unchanged.
                switch (articleType) {
                    case ARTICLE_TYPE_V:
                    case ARTICLE_TYPE_VC:
                        if (mediaContent != null) {
                            mediaSize = JsonUtils.getLong(mediaContent, "mp4_ld_size");
                            mediaUrl = JsonUtils.getString(mediaContent, "mp4_ld_url");
                        }
                        break;
                    case ARTICLE_TYPE_A:
                    case ARTICLE_TYPE_AC:
                        if (mediaContent != null) {
                            mediaSize = JsonUtils.getLong(mediaContent, "mp3_size");
                            mediaUrl = JsonUtils.getString(mediaContent, "mp3_url");
                        }
                        break;
                }

            }
        }
    }

    @Override
    public JSONObject toJson() {
        // Only superToJson's output is returned; the parsed media fields are not added here.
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
