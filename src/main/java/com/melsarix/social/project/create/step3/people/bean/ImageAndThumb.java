/*
 * Gson-mapped pair of strings for one picture, read from the JSON keys thumb and image.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ImageAndThumb extends BaseBean {
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("image")
    public String image;
}
