/*
 * Holds the user type and the list of project cards for that user. The empty constructor leaves
 * both fields null until they are filled.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class UserCenterPersonalizationBean extends BaseBean {

    @SerializedName("user_type")
    public String userType;

    @SerializedName("card_list")
    public List<ProjectCardBean> cardList;

    public UserCenterPersonalizationBean() {
    }

}
