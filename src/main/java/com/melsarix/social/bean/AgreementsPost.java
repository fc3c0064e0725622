/*
 * Request body holding a uuid_list array, initialised empty so callers can add entries without a
 * null check.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgreementsPost extends BaseBean {
    @SerializedName("uuid_list")
    public List<String> uuidList = new ArrayList<>();
}
