/*
 * Verification header that copies verifyType from a ProjectLoveBean; verifyState stays zero unless
 * set afterwards.
 */
package com.melsarix.social.bean.project.verify;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.ProjectLoveBean;

public class ProjectVerifyHeaderBean extends BaseBean {
    public String verifyType;
    public int verifyState;

    public ProjectVerifyHeaderBean(ProjectLoveBean item) {
        this.verifyType = item.verifyType;
    }
}
