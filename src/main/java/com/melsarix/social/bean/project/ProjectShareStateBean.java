/*
 * Carries three per-project boolean flags: shared, followed and verified.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

public class ProjectShareStateBean extends BaseBean {
    public boolean shared;//是否分享过项目
    public boolean followed;//是否关注过项目
    public boolean verified;
}
