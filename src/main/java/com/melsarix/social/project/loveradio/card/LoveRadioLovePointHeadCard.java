/*
 * Header version of the love-point ranking row, filled the same way from a RankItem; a showType of
 * "0" sets isTotal, and any other value, including null, clears it.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;

public class LoveRadioLovePointHeadCard extends BaseCard {

    public String imageUrl;    //头像
    public String nickname;    //用户名
    public String lovePoint;
    public String addLovePoint;
    public String content;
    public boolean isTotal = false;

    public void setLovePoint(LoveRadioLovePointBean.RankItem rankItem , String showType){
        this.imageUrl = rankItem.avatar;
        this.lovePoint = String.valueOf(rankItem.lovePoint);
        this.nickname = rankItem.name;
        this.addLovePoint = String.valueOf(rankItem.addLovePoint);
        this.content = rankItem.signature;

        if("0".equals(showType)){
            isTotal = true;
        }else {
            isTotal = false;
        }
    }

}
