/*
 * One back report entry: an id and title, a supporter count and support content from snake_case
 * keys, places text, and a list of amount strings.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectBackReportBean extends BaseBean {
    public String id;
    public String title;
    @SerializedName("support_people_number")
    public String supportPeopleNumber;//投入人数
    @SerializedName("support_content")
    public String supportContent;
    public String places;
    public List<String> amount;
}
