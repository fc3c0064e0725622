/*
 * Flattens one recommend-or-project entry from a Home39Bean response into a card of public fields.
 * The empty constructor leaves every field null, for callers that fill the card themselves.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.dream.Home39Bean;

public class ActivitiesCard extends BaseCard {

    public UserBean user;
    public String uuid;
    public String template;
    public String title;
    public String coverImage;
    public String totalAmount;
    public String currentAmount;
    public String detail;
    public String progress;
    public String tag;

    public ActivitiesCard(){
    }

    /**
     * Copies each field as given and renames frontCover to coverImage. Amounts and progress stay
     * in the string form received, and a null bean throws NullPointerException.
     */
    public ActivitiesCard(Home39Bean.RecommendAndProjectBean bean) {
        this.user = bean.user;
        this.uuid = bean.uuid;
        this.template = bean.template;
        this.title = bean.title;
        this.coverImage = bean.frontCover;
        this.totalAmount = bean.totalAmount;
        this.currentAmount = bean.currentAmount;
        this.detail = bean.detail;
        this.progress = bean.progress;
        this.tag = bean.tag;
    }
}
