/*
 * Wraps one cover image with its full image, thumbnail and live flag, copied from a
 * CommonCoverBean.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;

public class CommonCoverCard extends BaseCard {
    public String image; // 原图
    public String thumb; // 缩略图
    public boolean isLive;
    public int widthAndHight;

    public CommonCoverCard() {
    }

    /**
     * Copies image, thumb and isLive from the bean; widthAndHight is not set here and stays 0.
     */
    public CommonCoverCard(CommonCoverBean bean) {
        this.image = bean.image;
        this.thumb = bean.thumb;
        this.isLive = bean.isLive;
    }
}
