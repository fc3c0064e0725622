/*
 * Turns one navigation entry from Home39Bean into a card with its name, image and url, copied as
 * given; the empty constructor leaves all three null.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.dream.Home39Bean;

public class MenuCard extends BaseCard {

    public String name;
    public String image;
    public String url;

    public MenuCard(){
    }

    public MenuCard(Home39Bean.NavBean navBean) {
        this.name = navBean.name;
        this.image = navBean.image;
        this.url = navBean.url;
    }
}
