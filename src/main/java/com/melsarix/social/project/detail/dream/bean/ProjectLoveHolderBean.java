/*
 * Wraps a single ProjectLoveBean for a view holder; it is neither parcelable nor a BaseBean.
 */
package com.melsarix.social.project.detail.dream.bean;

import com.melsarix.social.bean.project.ProjectLoveBean;

public class ProjectLoveHolderBean {

    public ProjectLoveBean projectLove;
}
