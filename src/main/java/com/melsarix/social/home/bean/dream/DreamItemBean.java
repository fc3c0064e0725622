/*
 * A single entry with an image, a link and a title, which is copied into banner items or recommend
 * item cards.
 */
package com.melsarix.social.home.bean.dream;

import com.melsarix.social.bean.BaseBean;

public class DreamItemBean extends BaseBean {

    public String image;
    public String url;
    public String title;
}
