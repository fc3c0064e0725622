/*
 * Image card whose URL is read from the JSON key image_url, with width and height taken by field
 * name.
 */
package com.melsarix.social.bean.card;

import com.google.gson.annotations.SerializedName;

/**
 * 图片卡片
 */

public class HFESImageCard extends BaseCard {
    @SerializedName("image_url")
    public String imageUrl;
    public int width;
    public int height;
}
