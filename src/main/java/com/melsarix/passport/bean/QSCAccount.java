/*
 * Gson-mapped holder for an account's display name, read from the name key, and its avatar
 * address, read from face_url.
 */
package com.melsarix.passport.bean;

import com.google.gson.annotations.SerializedName;

public class QSCAccount {
    @SerializedName("face_url")
    public String avatarUrl;
    @SerializedName("name")
    public String name;
}
