/*
 * Project summary parsed from JSON and shown on a card by ProjectPagerAdapter. The two amounts are
 * whole numbers held in longs. The supporter count is read from the SupportNumber key, which
 * starts with a capital letter.
 */
package com.melsarix.social.home.bean;

import com.google.gson.annotations.SerializedName;

public class ProjectSummaryBean {

    @SerializedName("project_thumb")
    public String thumb;

    @SerializedName("title")
    public String title;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("raise_funds_number")
    public long raiseFundsNumber;

    @SerializedName("accumulative_number")
    public long accumulativeNumber;

    @SerializedName("SupportNumber")
    public int supportNumber;

    @SerializedName("user_thumb")
    public String userThumb;

    @SerializedName("user_name")
    public String userName;

}
