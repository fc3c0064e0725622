package com.melsarix.social.bean.trend;

import com.melsarix.social.bean.BaseBean;

/**
 * Video of a trend entry: its cover image and the video URL.
 */
public class TrendVideoBean extends BaseBean {

    public String image;
    public String url;

    public TrendVideoBean(String image, String url) {
        this.image = image;
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
