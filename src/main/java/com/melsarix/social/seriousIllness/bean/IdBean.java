/*
 * Plain data holder whose single field is mapped by Gson to the JSON key "id".
 */
package com.melsarix.social.seriousIllness.bean;

import com.google.gson.annotations.SerializedName;

public class IdBean {

    @SerializedName("id")
    public String id;
}
