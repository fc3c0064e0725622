/*
 * Holds three strings: a uuid, a template and a pre-review status.
 */
package com.melsarix.social.project.create.step3.fund;

import com.melsarix.social.bean.BaseBean;

public class ProjectCreateStep3Bean extends BaseBean {
    public String uuid;
    public String template;
    public String pre_review_status;
}
