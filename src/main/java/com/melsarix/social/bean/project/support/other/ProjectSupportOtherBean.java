/*
 * Support data for other project kinds: the base support fields plus a list of reward options.
 */
package com.melsarix.social.bean.project.support.other;

import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.support.ProjectSupportBean;

import java.util.List;

public class ProjectSupportOtherBean extends ProjectSupportBean {

    public List<ProjectRewardBean> reward;

}
