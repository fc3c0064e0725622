/*
 * Image card that copies the image and thumbnail paths from a SunChainImageBean's info.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.SunChainImageBean;

public class SunChainImageCard extends BaseCard {

    public String image;
    public String thumb;

    public SunChainImageCard(SunChainImageBean bean) {
        // Both the bean and its info must be non-null, because info is read without a check.
        SunChainImageBean.Image info = bean.info;
        this.image = info.image;
        this.thumb = info.thumb;
    }
}
