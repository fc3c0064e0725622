/*
 * Contributor card filled from a LoveRadioRankBean by setCOntribute. Ranking, avatar, nickname,
 * love points, amount, message and like count are copied over, and the liked state is turned into
 * a boolean.
 */
package com.melsarix.social.project.loveradio.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.LoveRadioRankBean;

/**
 * @describe 爱心广播贡献者Card
 */

public class LoveRadioContributeHeadCard extends BaseCard {
    public String imageUrl;    //头像
    public String nickname;    //用户名
    public String totalAmount = "";
    public String projectNum = "";
    public String perAmount = "";

    public String lovePoint;
    public String addLovePoint;
    public String content;
    public String zanNum;

    public boolean zanIsSelect;
    public String loveId;
    public String ranking;


    public void setCOntribute(LoveRadioRankBean bean){
        // When the bean's rank is empty or null, ranking keeps whatever value it had before, so a
        // reused card can show a stale rank.
        if(!TextUtils.isEmpty(bean.rank)){
            ranking = bean.rank;
        }

        // bean.userInfo is dereferenced without a check, so it must be non-null.
        imageUrl = bean.userInfo.avatarThumb;
        nickname = bean.userInfo.nickname;

        lovePoint = bean.lovePoint;
        addLovePoint = bean.addedLovePoint;
        loveId = bean.loveId;
        perAmount = bean.amount;
        content = bean.message;
        zanNum = bean.likeCount;

        // Only the exact string "1" counts as liked; for example "0", "true", empty or null all
        // leave zanIsSelect false.
        if(!TextUtils.isEmpty(bean.liked) && bean.liked.equals("1")){
            zanIsSelect = true;
        }else {
            zanIsSelect = false;
        }
    }
}
