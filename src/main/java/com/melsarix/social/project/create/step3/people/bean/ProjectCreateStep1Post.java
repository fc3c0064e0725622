/*
 * Plain bean for step-one values; it has no SerializedName annotations, so Gson uses the field
 * names as JSON keys.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.melsarix.social.bean.BaseBean;

public class ProjectCreateStep1Post extends BaseBean {
    public String patient_name;
    public String patient_disease;
    public String project_amount;
    public String publisher_phone;
    public String channel;
}
