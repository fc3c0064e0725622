/*
 * Gson-mapped holder for the single relation string from JSON.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;

public class RelationBean {
    @SerializedName("relation")
    public String relation;
}
