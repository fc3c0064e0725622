/*
 * Image card whose constructors all go through init. Each constructor fixes a different subset of
 * picture url or resource, height, padding, link, scale type and side padding.
 */
package com.melsarix.social.bean.card;

import android.widget.ImageView;

/**
 * 一个图片就是一个卡片的样式
 */
public class PicCard extends BaseCard {

    public String picUrl;
    public int picRes;
    public int height;
    public int padding;
    public ImageView.ScaleType mScaleType;
    public int padLeftRight;
    public String couponAmount; //优惠券

    public PicCard(String picUrl, String uri) {
        init(picUrl, 0, 0, 0, uri, null, 0);
    }

    /**
     * Sets every field at once, so constructors pass 0, null or the empty string for the values
     * they do not take.
     */
    private void init(String picUrl, int picRes, int height, int padding, String uri, ImageView.ScaleType scaleType, int padLeftRight) {
        this.picUrl = picUrl;
        this.picRes = picRes;
        this.uri = uri;
        this.height = height;
        this.padding = padding;
        this.mScaleType = scaleType;
        this.padLeftRight = padLeftRight;
    }

    /**
     * Card based on a resource, where picUrl is the empty string rather than null.
     */
    public PicCard(int picRes, int height, int padding, String uri) {
        init("", picRes, height, padding, uri, null, 0);
    }

    public PicCard(String picUrl, int height, String uri) {
        init(picUrl, 0, height, 0, uri, null, 0);
    }

    public PicCard(String picUrl, int height, int padding, String uri) {
        init(picUrl, 0, height, padding, uri, null, 0);
    }

    /**
     * couponAmount is set after init, because init does not touch it.
     */
    public PicCard(String picUrl, int height, int padding, String uri, String couponAmount) {
        init(picUrl, 0, height, padding, uri, null, 0);
        this.couponAmount = couponAmount;
    }

    /**
     * The only constructor that passes a scale type and side padding; the others leave mScaleType
     * null and padLeftRight at 0.
     */
    public PicCard(String picUrl, int height, int padding, String uri, ImageView.ScaleType scaleType, int padLeftRight) {
        init(picUrl, 0, height, padding, uri, scaleType, padLeftRight);
    }
}
