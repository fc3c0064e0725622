/*
 * Converts one VideoListBean into a MediaCard by copying its nested author, media, collection,
 * article and tag data into matching inner classes declared here. The constructor reads everything
 * through videoListBean.getContent(). The bean must therefore carry content, author info, media
 * content, collection info, article info and a tag list, each non-null, or a NullPointerException
 * is thrown. Besides the copied data, the card keeps a caller-supplied flag plus isFocus and
 * isPlaying, which start false.
 */
package com.melsarix.social.bean.card.video;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.seriousIllness.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

public class MediaCard extends BaseCard {

    public boolean flag;
    public boolean isFocus;
    public boolean isPlaying;
    public String id;
    public String description;
    public String title;
    /**
     * Gson uses the key author_info for this field; mediaContent has no such annotation, so its
     * key is the field name itself.
     */
    @SerializedName("author_info")
    public AuthorInfo authorInfo;
    public MediaContent mediaContent;
    public CollectionInfo collection_info;
    public ArticleInfo article_info;
    public List<Tag> tags;


    /**
     * Non-static inner class: each instance holds a reference to its enclosing MediaCard and needs
     * one to be created, as the constructor below does with new AuthorInfo().
     */
    public class AuthorInfo extends BaseBean {
        public String author_id;
        public String author_name;
        public String author_type;
        public String author_avatar;
    }

    public class MediaContent extends BaseBean {
        public String media_cover;
        public String media_time;
        public String mp3_url;
        public String mp3_size;
        public String mp4_ld_url;
        public String mp4_ld_size;
    }

    public class CollectionInfo extends BaseBean {
        /**
         * Receives the value of getCollectionId().
         */
        public String collcollection_id;
        public String collection_title;
        public String collection_description;
        public String collection_amount;
    }

    public class ArticleInfo extends BaseBean {
        public String article_type;
        public String article_style;
    }

    public class Tag extends BaseBean {
        public String k;

        /**
         * Keeps only the k value of the source tag; a null tag throws NullPointerException.
         */
        public Tag(VideoListBean.Tag tag) {
            this.k = tag.getK();
        }
    }

    public MediaCard(VideoListBean videoListBean, boolean flag) {
        // Each nested object is created fresh here and filled field by field, with the strings
        // taken straight from the bean.
        this.authorInfo = new AuthorInfo();
        this.authorInfo.author_avatar = videoListBean.getContent().getAuthorInfo().getAuthorAvatar();
        this.authorInfo.author_id = videoListBean.getContent().getAuthorInfo().getAuthorId();
        this.authorInfo.author_name = videoListBean.getContent().getAuthorInfo().getAuthorName();
        this.authorInfo.author_type = videoListBean.getContent().getAuthorInfo().getAuthorType();
        this.description = videoListBean.getContent().getDescription();
        this.title = videoListBean.getContent().getTitle();

        this.mediaContent = new MediaContent();
        this.mediaContent.media_cover = videoListBean.getContent().getMediaContent().getMediaCover();
        this.mediaContent.media_time = videoListBean.getContent().getMediaContent().getMediaTime();
        this.mediaContent.mp3_size = videoListBean.getContent().getMediaContent().getMp3Size();
        this.mediaContent.mp3_url = videoListBean.getContent().getMediaContent().getMp3Url();
        this.mediaContent.mp4_ld_size = videoListBean.getContent().getMediaContent().getMp4LdSize();
        this.mediaContent.mp4_ld_url = videoListBean.getContent().getMediaContent().getMp4LdUrl();

        this.collection_info = new CollectionInfo();
        this.collection_info.collcollection_id = videoListBean.getContent().getCollectionInfo().getCollectionId();
        this.collection_info.collection_amount = videoListBean.getContent().getCollectionInfo().getCollectionAmount();
        this.collection_info.collection_description = videoListBean.getContent().getCollectionInfo().getCollectionDescription();
        this.collection_info.collection_title = videoListBean.getContent().getCollectionInfo().getCollectionTitle();

        this.article_info = new ArticleInfo();
        this.article_info.article_style = videoListBean.getContent().getArticleInfo().getArticleStyle();
        this.article_info.article_type = videoListBean.getContent().getArticleInfo().getArticleType();

        this.tags = new ArrayList<>();
        // getTag() is called on every pass; each source tag becomes one new Tag, so two source
        // tags give a tags list of size 2 in the same order.
        for (int i = 0; i < videoListBean.getContent().getTag().size(); i++){
            this.tags.add(new Tag(videoListBean.getContent().getTag().get(i)));
        }

        this.id = videoListBean.getId();
        this.flag = flag;
    }

}
