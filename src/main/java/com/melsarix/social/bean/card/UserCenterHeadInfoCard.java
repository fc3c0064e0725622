/*
 * User header card that adds child cards, a grid count of 4 and a login flag to the user fields.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.account.user.UserBean;

import java.util.List;

/**
 * 个人中心用户基本信息卡片
 */
public class UserCenterHeadInfoCard extends UserInfoCard {


    public List<BaseCard> cards;
    public int gridNum = 4;
    public boolean isLogIn = false;


    public UserCenterHeadInfoCard() {
        super();
    }

    public UserCenterHeadInfoCard(UserBean userBean, String uri) {
        super(userBean, uri);

    }


    /**
     * Unlike the inherited constructor, this accepts a null userBean: the user fields then keep
     * their current values, while uri is still replaced.
     */
    public void setInfo(UserBean userBean, String uri) {
        if (null != userBean) {
            this.uuid = userBean.uuid;
            this.userId = userBean.userId;
            this.nickname = userBean.nickname;
            this.phone = userBean.phone;
            this.avatarThumb = userBean.avatarThumb;
            this.signature = userBean.signature;
            this.email = userBean.email;
        }
        this.uri = uri;
    }
}
