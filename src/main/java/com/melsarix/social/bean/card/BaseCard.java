/*
 * Base model for every list card, carrying the shared ordering, link and reporting fields that
 * subclasses extend with their own display data. The int constants are card type codes for the
 * cardType field. sort drives compareTo, so a list of cards can be sorted into display order. Only
 * four fields cross a Parcel: writeToParcel and the protected Parcel constructor must handle them
 * in the same order.
 */
package com.melsarix.social.bean.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class BaseCard extends BaseBean implements Comparable<BaseCard>, Parcelable {

    /**
     * Type codes run consecutively from 1000 to 1049, then the values near the end break that run,
     * so any switch over cardType must match each value exactly.
     */
    public static final int TYPE_DELIVER_HEADER = 1000;
    public static final int TYPE_DELIVER_ITEM = 1001;
    public static final int TYPE_DELIVER_ITEM_INFO = 1002;

    public static final int TYPE_LABEL_HEADER = 1003;
    public static final int TYPE_LABEL_TITLE = 1004;
    public static final int TYPE_LABEL_ITEM = 1005;
    public static final int TYPE_LABEL_FOOTER = 1006;
    public static final int TYPE_REFUND_PROGRESS_ITEM = 1007;
    public static final int TYPE_BLANK = 1008;
    public static final int TYPE_HOME_BANNER_CARD = 1009;
    public static final int TYPE_HOME_NAVIGATION_CARD = 1010;
    public static final int TYPE_HOME_INSURANCE_CARD = 1011;
    public static final int TYPE_HOME_RECOMMEND_CARD = 1012;
    public static final int TYPE_HOME_SALE_LOVE_RECOMMEND_CARD = 1013;
    public static final int TYPE_HOME_COMMON_ITEM_CARD = 1014;
    public static final int TYPE_HOME_ITEM_CARD1_INSURANCE = 1015;
    public static final int TYPE_HOME_ITEM_CARD2_SALE_LOVE_RECOMMEND = 1016;
    public static final int TYPE_HOME_ITEM_CARD3_RECOMMEND_DREAM_RECOMMEND = 1017;
    public static final int TYPE_HOME_PROJECT_CARD = 1018;
    public static final int TYPE_HOME_PROJECT_TAG_ITEM_CARD = 1019;
    public static final int TYPE_HOME_PROJECT_COVER_ITEM_CARD = 1020;
    public static final int TYPE_HOME_DIVIDER_1PX_CARD = 1021;
    public static final int TYPE_HOME_DIVIDER_10DP_CARD = 1022;
    public static final int TYPE_HOME_CATEGORY_CARD = 1023;
    public static final int TYPE_HOME_FOOTER_CARD = 1024;

    public static final int TYPE_APPRAISE_PROJECT = 1025;         //评论
    public static final int TYPE_APPRAISE_PROJECT_RATE = 1026;    //评论星级
    public static final int TYPE_APPRAISE_CONTENT = 1027;         //评论内容
    public static final int TYPE_APPRAISE_APPEND = 1028;          //追评
    public static final int TYPE_APPRAISE_SELLER_REPLY = 1029;    //商家回复
    public static final int TYPE_APPRAISE_DIVIDER = 1030;         //评论内容分割线
    public static final int TYPE_PROJECT_APPRAISE_DETAIL_SCORE = 1031;         //评论详情顶部星级评分
    public static final int TYPE_PROJECT_APPRAISE_DETAIL_SCORE_TAG = 1032;     //评论清单评分标签item
    public static final int TYPE_PROJECT_APPRAISE_DETAIL_ITEM = 1033;          //评论清单item
    public static final int TYPE_PROJECT_APPRAISE_CONTENT = 1034;              //评论内容
    public static final int TYPE_PROJECT_APPRAISE_PHOTO = 1035;                //评论照片
    public static final int TYPE_PROJECT_APPRAISE_APPEND = 1036;               //追加评论
    public static final int TYPE_PROJECT_APPRAISE_SELLER_REPLY = 1037;         //商家回复
    public static final int TYPE_HOME_TAG_CARD = 1038;
    public static final int TYPE_SELLER_PAGE_CARD = 1039;
    public static final int TYPE_PROJECT_DREAM_USER_FUNCTION = 1040;//用户对项目的激活，关注，收藏，点赞，许愿
    public static final int TYPE_HOME_SUN_CHAIN = 1041;
    public static final int TYPE_HOME_PROJECT_SEARCH_HINT_CARD = 1042;//搜索框提示语卡片
    public static final int TYPE_HOME_PROJECT_SEARCH_LABEL_CARD = 1043;//搜索框下方标签卡片
    public static final int TYPE_APP_HOME_TITLE_CARD = 1044;
    public static final int TYPE_APP_HOME_PROJECT_CARD = 1045;
    public static final int TYPE_APP_HOME_AD_CARD = 1046;
    public static final int TYPE_APP_HOME_AD_BANNER_CARD = 1047;
    public static final int TYPE_APP_PROJECT_NOTIFICATION_CARD = 1048;
    public static final int TYPE_APP_HOME_ILL_CARD = 1049;
    public static final int TYPE_DREAM_RECOMMEND_CARD = 101810;//梦想列表竖向Card
    public static final int TYPE_DREAM_RECOMMEND_ITEM_CARD = 101811;//梦想列表横向item

    public static final int TYPE_HOME_PROJECT_VIEWPAGER_CARD = 102401;//梦想首页viewpager
    public static final int TYPE_HOME_PROJECT_DREAM1_CARD = 10181;//梦想首页item
    public static final int TYPE_HOME_PROJECT_DREAM2_CARD = 10182;//梦想首页viewpager
    public static final int TYPE_HOME_PROJECT_DREAM_COVER_ITEM_CARD = 10201;//梦想列表item
    /**
     * Deprecated but still written and read by the Parcel code, set by some subclasses and printed
     * by toString.
     */
    @Deprecated
    public int cardType;
    public int sort;
    public String uri;
    public int cardId;
    /**
     * The reporting flags, event_id and isEditedStatus are not written to a Parcel, so after a
     * round trip they come back as false or null.
     */
    public boolean pv_reported;
    public boolean click_reported;
    public String event_id;
    public boolean isEditedStatus;

    /**
     * Adds nothing to the superclass check, so two cards are equal only as BaseBean defines it,
     * never by their sort or cardId.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "BaseCard{" +
                "cardType=" + cardType +
                ", sort=" + sort +
                ", uri='" + uri + '\'' +
                ", cardId=" + cardId +
                ", pv_reported=" + pv_reported +
                ", click_reported=" + click_reported +
                ", event_id='" + event_id + '\'' +
                ", isEditedStatus=" + isEditedStatus +
                '}';
    }

    /**
     * Leaves cardType and sort at 0, so a subclass that sets neither sorts ahead of any card with
     * a positive sort.
     */
    public BaseCard() {
    }

    /**
     * Always rebuilds a plain BaseCard, so a subclass sent through a Parcel arrives without its
     * own fields or type.
     */
    public static final Creator<BaseCard> CREATOR = new Creator<BaseCard>() {
        @Override
        public BaseCard createFromParcel(Parcel in) {
            return new BaseCard(in);
        }

        @Override
        public BaseCard[] newArray(int size) {
            return new BaseCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cardType, sort, uri and cardId in that order; the Parcel constructor below reads them
     * back in the same sequence, and reordering either side would shift every value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cardType);
        dest.writeInt(this.sort);
        dest.writeString(this.uri);
        dest.writeInt(this.cardId);
    }

    protected BaseCard(Parcel in) {
        this.cardType = in.readInt();
        this.sort = in.readInt();
        this.uri = in.readString();
        this.cardId = in.readInt();
    }

    /**
     * Orders cards by ascending sort, comparing without subtraction so extreme values cannot
     * overflow; for example a card with sort 3 against one with sort 20 gives -1, and equal sorts
     * give 0.
     */
    @Override
    public int compareTo(BaseCard o) {
        return sort == o.sort ? 0 : (sort > o.sort ? 1 : -1);
    }
}
