/*
 * Love-point ranking row filled from a LoveRadioLovePointBean.RankItem, with numeric points turned
 * into strings. setLovePoint does not write level or ranking, so they must be set separately.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;

/**
 * @describe 爱心广播贡献者Card
 */

public class LoveRadioLovePointCard extends BaseCard {
    public String imageUrl;    //头像
    public UserLogoView.Level level;                    //等级
    public int ranking;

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

        // Only a showType of "0" marks the total view; calling equals on the constant makes a null
        // showType give false instead of throwing.
        if("0".equals(showType)){
            isTotal = true;
        }else {
            isTotal = false;
        }
    }
}
