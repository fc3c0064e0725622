/*
 * Gson maps the JSON keys uuid, uploadStatus and url onto the matching public fields, which
 * together describe the result of one image upload.
 */
package com.melsarix.social.service.upload.image.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class UploadImageResult extends BaseBean {

    @SerializedName("uuid")
    public String uuid;
    @SerializedName("uploadStatus")
    public int uploadStatus;
    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        return "UploadImageResult{" +
                "uuid='" + uuid + '\'' +
                ", uploadStatus=" + uploadStatus +
                ", url='" + url + '\'' +
                '}';
    }
}
