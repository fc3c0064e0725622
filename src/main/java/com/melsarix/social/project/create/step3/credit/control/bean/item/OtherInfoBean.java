/*
 * Combines the inherited "have" flag with a free-text description.
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

public class OtherInfoBean extends ConventionBean {
    public String other_info_desc;
}
