/*
 * Flattens a VideoListBean.Content into a single-level card: setInfo copies text, author, tag and
 * collection data and picks the media URL and size by article_type, and the content constructor
 * just calls it. The card is also Parcelable through BaseCard. writeToParcel writes BaseCard's
 * state first and then each of its own fields, and the Parcel constructor reads them back in the
 * same order, so the two must change together. read_num, id, status_self_favorite, eid_1,
 * channel_1, collection_index, isCollection and isPlay are never touched by setInfo and keep
 * whatever is assigned to them directly.
 */
package com.melsarix.social.bean.card.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.seriousIllness.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

public class VideoStreamlineCard extends BaseCard {
    public String description;
    public String title;
    public String collection_description;
    public String collection_title;
    public String collection_amount;
    public String collcollection_id;
    public String article_type;//"v"或者"vc"为视频 "a"或者"ac"为音频
    public String media_cover;
    public String media_url;
    public String media_time;
    public String media_size;
    public String author_name;
    public String read_num;
    public String id;
    public List<String> tags;
    public int status_self_favorite;
    public String eid_1;
    public String channel_1;
    public int collection_index;

    /*
    *是否是集合视频
    */
    public boolean isCollection;
    public boolean isPlay;

    /**
     * Leaves every field null, zero or false so setInfo or direct assignments can fill it later.
     */
    public VideoStreamlineCard(){

    }

    /**
     * Each part is copied only when its sub-object is non-null, and a field whose branch is
     * skipped keeps its previous value; a null content itself throws NullPointerException.
     */
    public void setInfo(VideoListBean.Content content) {
        this.description = content.getDescription();
        this.title = content.getTitle();
        if (content.getArticleInfo() != null) this.article_type = content.getArticleInfo().getArticleType();
        // Collection fields are copied only for the collection types vc and ac; for v or a they
        // stay as before even if collection info exists.
        if (content.getCollectionInfo() != null && ("vc".equals(article_type) || "ac".equals(article_type))) {
            this.collection_description = content.getCollectionInfo().getCollectionDescription();
            this.collection_title = content.getCollectionInfo().getCollectionTitle();
            this.collection_amount = content.getCollectionInfo().getCollectionAmount();
            this.collcollection_id = content.getCollectionInfo().getCollectionId();
        }
        // Example: with article_type ac, media_url and media_size come from the MP3 fields, and
        // with v they come from the MP4 fields; any other type leaves both unchanged, while cover
        // and time are still copied.
        if (content.getMediaContent() != null) {
            this.media_cover = content.getMediaContent().getMediaCover();
            if ("v".equals(article_type) || "vc".equals(article_type)) {
                this.media_url = content.getMediaContent().getMp4LdUrl();
                this.media_size = content.getMediaContent().getMp4LdSize();
            } else if ("a".equals(article_type) || "ac".equals(article_type)) {
                this.media_url = content.getMediaContent().getMp3Url();
                this.media_size = content.getMediaContent().getMp3Size();
            }
            this.media_time = content.getMediaContent().getMediaTime();
        }
        if (content.getAuthorInfo() != null) this.author_name = content.getAuthorInfo().getAuthorName();
        // A null tag list leaves tags as it was.
        if (content.getTag() != null) {
            // A fresh list replaces the old one, holding each tag's k value in source order.
            this.tags = new ArrayList<>();
            for (int i = 0; i < content.getTag().size(); i++)
                tags.add(content.getTag().get(i).getK());
        }
    }

    /**
     * Lists every field declared in this class but none of BaseCard's.
     */
    @Override
    public String toString() {
        return "VideoStreamlineCard{" +
                "description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", collection_description='" + collection_description + '\'' +
                ", collection_title='" + collection_title + '\'' +
                ", collection_amount='" + collection_amount + '\'' +
                ", collcollection_id='" + collcollection_id + '\'' +
                ", article_type='" + article_type + '\'' +
                ", media_cover='" + media_cover + '\'' +
                ", media_url='" + media_url + '\'' +
                ", media_time='" + media_time + '\'' +
                ", media_size='" + media_size + '\'' +
                ", author_name='" + author_name + '\'' +
                ", read_num='" + read_num + '\'' +
                ", id='" + id + '\'' +
                ", tags=" + tags +
                ", status_self_favorite=" + status_self_favorite +
                ", eid_1='" + eid_1 + '\'' +
                ", channel_1='" + channel_1 + '\'' +
                ", collection_index=" + collection_index +
                ", isCollection=" + isCollection +
                ", isPlay=" + isPlay +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseCard's state must go first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.collection_description);
        dest.writeString(this.collection_title);
        dest.writeString(this.collection_amount);
        dest.writeString(this.collcollection_id);
        dest.writeString(this.article_type);
        dest.writeString(this.media_cover);
        dest.writeString(this.media_url);
        dest.writeString(this.media_time);
        dest.writeString(this.media_size);
        dest.writeString(this.author_name);
        dest.writeString(this.read_num);
        dest.writeString(this.id);
        // A null tags list is written as a null marker, and createStringArrayList gives null back
        // on reading.
        dest.writeStringList(this.tags);
        dest.writeInt(this.status_self_favorite);
        dest.writeString(this.eid_1);
        dest.writeString(this.channel_1);
        dest.writeInt(this.collection_index);
        // Booleans are written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
    }

    /**
     * Starts from all-default fields, so every branch setInfo skips leaves its field null.
     */
    public VideoStreamlineCard(VideoListBean.Content content) {
        setInfo(content);
    }

    /**
     * Reads in exactly the order writeToParcel writes; inserting or reordering a field on only one
     * side shifts every later value.
     */
    protected VideoStreamlineCard(Parcel in) {
        super(in);
        this.description = in.readString();
        this.title = in.readString();
        this.collection_description = in.readString();
        this.collection_title = in.readString();
        this.collection_amount = in.readString();
        this.collcollection_id = in.readString();
        this.article_type = in.readString();
        this.media_cover = in.readString();
        this.media_url = in.readString();
        this.media_time = in.readString();
        this.media_size = in.readString();
        this.author_name = in.readString();
        this.read_num = in.readString();
        this.id = in.readString();
        this.tags = in.createStringArrayList();
        this.status_self_favorite = in.readInt();
        this.eid_1 = in.readString();
        this.channel_1 = in.readString();
        this.collection_index = in.readInt();
        this.isCollection = in.readByte() != 0;
        this.isPlay = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild cards from a parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<VideoStreamlineCard> CREATOR = new Parcelable.Creator<VideoStreamlineCard>() {
        @Override
        public VideoStreamlineCard createFromParcel(Parcel source) {
            return new VideoStreamlineCard(source);
        }

        @Override
        public VideoStreamlineCard[] newArray(int size) {
            return new VideoStreamlineCard[size];
        }
    };
}
