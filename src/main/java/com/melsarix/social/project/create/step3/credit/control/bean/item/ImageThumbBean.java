package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one uploaded picture as an image string and a thumbnail string.
 */
public class ImageThumbBean {

    @SerializedName("image")
    public String image;
    @SerializedName("thumb")
    public String thumb;

}
