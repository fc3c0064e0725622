/*
 * Contributor card that supports two layouts, chosen by templateType. setContribute fills the rank
 * layout from a LoveRadioRankBean, and setLoveRadio fills the normal layout from a
 * LoveRadioListGetBean item. Each setter writes only its own fields, so values from an earlier
 * fill stay in any field the current setter does not touch.
 */
package com.melsarix.social.project.loveradio.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.bean.LoveRadioListGetBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioRankBean;

/**
 * @describe 爱心广播贡献者Card
 */

public class LoveRadioListContributeCard extends BaseCard {
    public String imageUrl;    //头像

    public String nickname;    //用户名
    public String totalAmount = "";
    public String projectNum = "";
    public String perAmount = "";
    public UserLogoView.Level level = UserLogoView.Level.LEVEL_NORMAL;

    /**
     * Selects the layout; it holds TYPE_NORMAL or TYPE_RANK and is set by whichever setter ran
     * last.
     */
    public int templateType = TYPE_NORMAL;
    public String lovePoint;
    public String addLovePoint;
    public String content;
    public String zanNum;

    public String ranking;
    public String loveId;
    public boolean zanIsSelect;

    public void setContribute(LoveRadioRankBean bean){
        this.templateType = TYPE_RANK;
        // Rank maps to a logo level: "2" gives LEVEL_TWO and "3" gives LEVEL_THREE, while "1", any
        // other value, empty or null give LEVEL_NORMAL. When the rank is empty, ranking keeps its
        // previous value but the level is still reset.
        if(!TextUtils.isEmpty(bean.rank)){
            ranking = bean.rank;
            if( ranking.equals("2")){
                level = UserLogoView.Level.LEVEL_TWO;
            }else if(ranking.equals("3")){
                level = UserLogoView.Level.LEVEL_THREE;
            }else {
                level = UserLogoView.Level.LEVEL_NORMAL;
            }
        }else {
            level = UserLogoView.Level.LEVEL_NORMAL;
        }

        // bean.userInfo must be non-null because it is read directly.
        imageUrl = bean.userInfo.avatarThumb;
        nickname = bean.userInfo.nickname;

        lovePoint = bean.lovePoint;
        addLovePoint = bean.addedLovePoint;
        loveId = bean.loveId;
        perAmount = bean.amount;
        content = bean.message;
        zanNum = bean.likeCount;
        // Only the string "1" marks the card as liked.
        if(!TextUtils.isEmpty(bean.liked) && bean.liked.equals("1")){
            zanIsSelect = true;
        }else {
            zanIsSelect = false;
        }
    }

    public void setLoveRadio(LoveRadioListGetBean.ListItem item){
        this.templateType = TYPE_NORMAL;
        // item.user and item.loveBroadcast are dereferenced directly and must both be present.
        // Numbers become text through String.valueOf, for example a donateCnt of 3 becomes "3".
        this.imageUrl = item.user.avatar;
        this.nickname = item.user.nick;
        this.lovePoint = String.valueOf(item.user.lovePoint);
        this.loveId = String.valueOf(item.loveBroadcast.bcId);
        this.totalAmount = String.valueOf(item.loveBroadcast.totalAmount);
        this.projectNum = String.valueOf(item.loveBroadcast.donateCnt);

        this.content = item.loveBroadcast.content;
        this.zanNum = String.valueOf(item.loveBroadcast.likes);
        // perAmount, addLovePoint, ranking and level are not written here and keep their earlier
        // or default values.
        this.zanIsSelect = item.loveBroadcast.liked;
    }

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_RANK = 2;
}
