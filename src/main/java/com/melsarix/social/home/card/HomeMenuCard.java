/*
 * Menu entry with a name, an image and a link, plus a layout flag that defaults to SINGLE.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

public class HomeMenuCard extends BaseCard {
    public static final int SINGLE = 1;
    public static final int DOUBLE = 2;
    public int flag = SINGLE;
    public String name;
    public String image;
    public String url;

    public HomeMenuCard() {

    }

    /**
     * The third argument goes into the inherited uri field, and url stays null.
     */
    public HomeMenuCard(String name, String image, String uri) {
        this.name = name;
        this.image = image;
        this.uri = uri;
    }
    /**
     * Copies url into uri. After url is filled, uri matches it only once this has run.
     */
    public void setUri(){
       this.uri = url;
    }

}
