/*
 * Describes the secondary image of a popup ad: where to fetch it, where a tap leads, and an
 * optional in-memory Bitmap.
 */
package com.melsarix.social.ui.view.ad.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ExtendBean extends BaseBean {

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("action_link")
    public String actionLink;

    /**
     * Has no JSON name mapping and nothing in this class fills it.
     */
    public Bitmap imgBitmap;

}
