/*
 * Card holding an image path, introduction and uuid, with the uri argument stored in BaseCard's
 * uri field.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class TagImageCard extends BaseCard {

    public String uuid;
    public String imgPath;
    public String introduce;

    public TagImageCard(String uri, String imgPath, String introduce,String uuid) {
        this.uri = uri;
        this.uuid=uuid;
        this.imgPath = imgPath;
        this.introduce = introduce;
    }
}
