/*
 * Request body whose field names are sent as written, since none carry @SerializedName. The
 * four-argument constructor leaves abversion, clue_purpose, purpose_push_source and
 * registration_id null for callers to set.
 */
package com.melsarix.social.bean;

public class CuePoolPost extends BaseBean {
    public String phone;
    public String disease;
    public String name;
    public String source;
    public String abversion;
    public String clue_purpose;
    public String purpose_push_source;
    public String registration_id;

    public CuePoolPost() {
    }

    public CuePoolPost(String phone, String disease,String name,String source){
        this.phone =phone;
        this.disease = disease;
        this.name = name;
        this.source = source;
    }
}
