package com.melsarix.social.seriousIllness.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The media whose play count goes up; its single field is mapped by Gson to the JSON key "id".
 */
public class IllnessDetail {

    @SerializedName("id")
    public String id;
}
